/*
 * Hands out the ModViewModel2 key string as a Factory: get and the static provide both return
 * KeyModule's string once Dagger's precondition has rejected a null value.
 */
package com.galbero.fgen.main.menu.content.mod;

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
    return Preconditions.checkNotNullFromProvides(ModViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates the single shared factory only when create first reads INSTANCE, and
   * JVM class initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final ModViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
