/*
 * Registers SweepViewModel2 with Dagger: KeyModule contributes its full class name to a set of
 * strings, and BindsModule adds the view model to a ViewModel map keyed by that name.
 */
package com.galbero.fgen.main.menu.content.sweep;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SweepViewModel2_HiltModules {
  private SweepViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.sweep.SweepViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this StringKey identical to the KeyModule.provide string so that the set entry and the
     * map entry name the same key.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.sweep.SweepViewModel2")
    public abstract ViewModel binds(SweepViewModel2 vm);
  }
}
