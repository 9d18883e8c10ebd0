/*
 * Wraps OutputViewModel2's key string in a Dagger Factory. create() always hands out the single
 * instance stored in InstanceHolder.
 */
package com.galbero.afg.main.menu.content.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutputViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OutputViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never returns a
    // null key.
    return Preconditions.checkNotNullFromProvides(OutputViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OutputViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutputViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
