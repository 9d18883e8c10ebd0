/*
 * Registers ContViewModel2 with Hilt under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule puts the instance into a ViewModel map under the same
 * name.
 */
package com.galbero.afg.main.menu.content.cont;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContViewModel2_HiltModules {
  private ContViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.afg.main.menu.content.cont.ContViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, since both name the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.cont.ContViewModel2")
    public abstract ViewModel binds(ContViewModel2 vm);
  }
}
