/*
 * Registers ModViewModel2 with Dagger through two modules: KeyModule adds the class's full name to
 * a set of strings, and BindsModule puts the view model into a map of ViewModel objects keyed by
 * string.
 */
package com.galbero.fgen.main.menu.content.mod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ModViewModel2_HiltModules {
  private ModViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.mod.ModViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same literal, so change
     * both together or the set entry and the map entry will name different keys.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.mod.ModViewModel2")
    public abstract ViewModel binds(ModViewModel2 vm);
  }
}
