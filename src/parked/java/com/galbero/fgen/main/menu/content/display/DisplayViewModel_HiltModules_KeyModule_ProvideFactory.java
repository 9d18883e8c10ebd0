/*
 * Offers the key string from DisplayViewModel_HiltModules.KeyModule through the Factory interface.
 * create() returns the single instance that InstanceHolder builds lazily on first use. provide()
 * fails in checkNotNullFromProvides when the module method returns null.
 */
package com.galbero.fgen.main.menu.content.display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DisplayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DisplayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DisplayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
