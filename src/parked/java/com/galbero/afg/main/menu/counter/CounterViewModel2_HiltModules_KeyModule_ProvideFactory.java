/*
 * Wraps KeyModule.provide as a Factory of String. get() and the static provide() both return that
 * key after Preconditions rejects a null from the module. create() always returns the single
 * instance held by the lazily initialised InstanceHolder.
 */
package com.galbero.afg.main.menu.counter;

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
