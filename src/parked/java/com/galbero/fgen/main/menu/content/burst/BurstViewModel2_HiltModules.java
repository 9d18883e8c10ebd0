/*
 * Registers BurstViewModel2 so Hilt can find it by class name. BindsModule puts the view model
 * into a ViewModel map under its full class name, and KeyModule adds the same name to a set of
 * strings, so the two literals must stay identical. Private constructors keep all three classes
 * from being created.
 */
package com.galbero.fgen.main.menu.content.burst;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BurstViewModel2_HiltModules {
  private BurstViewModel2_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.burst.BurstViewModel2")
    public abstract ViewModel binds(BurstViewModel2 vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.burst.BurstViewModel2";
    }
  }
}
