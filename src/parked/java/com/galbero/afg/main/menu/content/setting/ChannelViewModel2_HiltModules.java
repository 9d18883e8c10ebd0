/*
 * Registers ChannelViewModel2 with Hilt under its fully qualified class name. KeyModule adds the
 * name to a set of strings, and BindsModule places the instance, typed as ViewModel, in a map
 * under that key.
 */
package com.galbero.afg.main.menu.content.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelViewModel2_HiltModules {
  private ChannelViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.afg.main.menu.content.setting.ChannelViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is kept identical to KeyModule's string, since both describe the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.setting.ChannelViewModel2")
    public abstract ViewModel binds(ChannelViewModel2 vm);
  }
}
