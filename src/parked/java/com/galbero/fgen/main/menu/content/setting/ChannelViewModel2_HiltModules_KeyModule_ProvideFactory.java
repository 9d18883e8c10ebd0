/*
 * Supplies the ChannelViewModel2 key string as a Factory: get calls the static provide, which
 * returns KeyModule's string once a non-null check has passed.
 */
package com.galbero.fgen.main.menu.content.setting;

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
    return Preconditions.checkNotNullFromProvides(ChannelViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared factory is created on the first read of INSTANCE through
   * create, and class initialization ensures it happens once.
   */
  private static final class InstanceHolder {
    private static final ChannelViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
