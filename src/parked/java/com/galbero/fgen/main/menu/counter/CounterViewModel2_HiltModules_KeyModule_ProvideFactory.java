/*
 * Supplies KeyModule's key string as a Dagger factory. create always returns the one shared
 * instance from a lazily loaded holder class. provide forwards KeyModule.provide through
 * checkNotNullFromProvides, which throws if the module returns null.
 */
package com.galbero.fgen.main.menu.counter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CounterViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CounterViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CounterViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CounterViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounterViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
