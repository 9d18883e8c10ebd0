/*
 * Adds ContViewModel2 to Hilt's view model lookup. BindsModule binds it into a ViewModel map keyed
 * by its full class name, and KeyModule puts that same name into a set of strings, so both
 * literals have to match. Private constructors keep these classes from being created.
 */
package com.galbero.fgen.main.menu.content.cont;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContViewModel2_HiltModules {
  private ContViewModel2_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.cont.ContViewModel2")
    public abstract ViewModel binds(ContViewModel2 vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.cont.ContViewModel2";
    }
  }
}
