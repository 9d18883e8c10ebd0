/*
 * Presents ModViewModel2's key string as a Dagger Factory. create() returns one shared instance
 * held in InstanceHolder.
 */
package com.galbero.afg.main.menu.content.mod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ModViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method returns null, so callers never get a
    // null key.
    return Preconditions.checkNotNullFromProvides(ModViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ModViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
