/*
 * Registers ChannelViewModel2 with Dagger: KeyModule contributes its full class name to a set of
 * strings, and BindsModule adds the view model to a ViewModel map keyed by that name.
 */
package com.galbero.fgen.main.menu.content.setting;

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
      return "com.galbero.fgen.main.menu.content.setting.ChannelViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this StringKey identical to the KeyModule.provide string, or the set entry and the map
     * entry will refer to different keys.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.setting.ChannelViewModel2")
    public abstract ViewModel binds(ChannelViewModel2 vm);
  }
}
