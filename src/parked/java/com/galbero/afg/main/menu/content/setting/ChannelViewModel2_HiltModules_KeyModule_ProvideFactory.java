/*
 * Exposes ChannelViewModel2's key string as a Dagger Factory. create() returns the one instance
 * held in InstanceHolder.
 */
package com.galbero.afg.main.menu.content.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result from the module method, so the returned key
    // is never null.
    return Preconditions.checkNotNullFromProvides(ChannelViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChannelViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
