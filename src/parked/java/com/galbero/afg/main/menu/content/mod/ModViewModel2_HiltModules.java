/*
 * Registers ModViewModel2 with Hilt by its fully qualified class name. KeyModule adds the name to
 * a set of strings, and BindsModule maps that same name to the instance typed as ViewModel.
 */
package com.galbero.afg.main.menu.content.mod;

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
      return "com.galbero.afg.main.menu.content.mod.ModViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is kept equal to KeyModule's string, since both entries refer to the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.mod.ModViewModel2")
    public abstract ViewModel binds(ModViewModel2 vm);
  }
}
