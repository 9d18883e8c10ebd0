/*
 * Ties DisplayViewModel into Hilt by its fully qualified class name. KeyModule contributes the
 * name to a string set, and BindsModule binds the instance as a ViewModel under that same map key.
 */
package com.galbero.afg.main.menu.content.display;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DisplayViewModel_HiltModules {
  private DisplayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.afg.main.menu.content.display.DisplayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to match KeyModule's string exactly, because the two entries describe one
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.display.DisplayViewModel")
    public abstract ViewModel binds(DisplayViewModel vm);
  }
}
