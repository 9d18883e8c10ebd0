/*
 * Supplies the OutputViewModel2 key string as a Factory: get delegates to the static provide,
 * which returns KeyModule's string after rejecting null.
 */
package com.galbero.fgen.main.menu.content.setting;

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
    return Preconditions.checkNotNullFromProvides(OutputViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the one shared factory is built when create first reads INSTANCE, and class
   * initialization guarantees a single creation.
   */
  private static final class InstanceHolder {
    private static final OutputViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutputViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
