/*
 * A stateless Dagger factory for KeyModule's string: create() returns one shared instance from a
 * nested holder class, and both get() and provide() return KeyModule.provide() after a non-null
 * check.
 */
package com.galbero.afg.dialog.memory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemoryViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MemoryViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, giving one lazily built instance.
   */
  private static final class InstanceHolder {
    private static final MemoryViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
