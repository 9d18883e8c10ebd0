/*
 * Registers OutputViewModel2 with Dagger: KeyModule adds its full class name to a set of strings,
 * and BindsModule places the view model into a ViewModel map under that name.
 */
package com.galbero.fgen.main.menu.content.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OutputViewModel2_HiltModules {
  private OutputViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.setting.OutputViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string KeyModule.provide returns, otherwise the set entry and
     * the map entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.setting.OutputViewModel2")
    public abstract ViewModel binds(OutputViewModel2 vm);
  }
}
