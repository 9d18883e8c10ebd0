/*
 * Links OutputViewModel2 into Hilt by its fully qualified class name. KeyModule contributes the
 * name to a string set, and BindsModule binds the instance as a ViewModel under the same map key.
 */
package com.galbero.afg.main.menu.content.setting;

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
      return "com.galbero.afg.main.menu.content.setting.OutputViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key has to stay equal to KeyModule's string, because both entries point at one view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.setting.OutputViewModel2")
    public abstract ViewModel binds(OutputViewModel2 vm);
  }
}
