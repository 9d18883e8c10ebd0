/*
 * Wraps KeyModule's class-name string as a Dagger Factory. create() hands out one shared instance
 * that is kept in InstanceHolder.
 */
package com.galbero.afg.main.menu.content.cont;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields a
    // null key.
    return Preconditions.checkNotNullFromProvides(ContViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
