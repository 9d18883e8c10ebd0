/*
 * Supplies the SweepViewModel2 key string as a Factory: get calls the static provide, which
 * returns KeyModule's string after a non-null check.
 */
package com.galbero.fgen.main.menu.content.sweep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SweepViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SweepViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SweepViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared factory is created on the first read of INSTANCE through
   * create, and class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final SweepViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new SweepViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
