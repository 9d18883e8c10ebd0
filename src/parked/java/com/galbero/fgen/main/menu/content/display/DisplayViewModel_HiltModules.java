/*
 * Registers DisplayViewModel with Hilt under its class name. BindsModule binds the view model into
 * a ViewModel map keyed by its full class name, while KeyModule adds the same name to a set of
 * strings, so the two literals must be kept in step. Private constructors keep these classes from
 * being created.
 */
package com.galbero.fgen.main.menu.content.display;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DisplayViewModel_HiltModules {
  private DisplayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.display.DisplayViewModel")
    public abstract ViewModel binds(DisplayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.display.DisplayViewModel";
    }
  }
}
