/*
 * Dagger factory for the string from KeyModule. get() and the static provide() both return the
 * view model's class-name key after a non-null check. create() hands back one shared instance,
 * built the first time InstanceHolder is loaded.
 */
package com.galbero.fgen.dialog.memory;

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

  private static final class InstanceHolder {
    private static final MemoryViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
