/*
 * Supplies KeyModule's class-name string: create returns one shared factory from a lazily
 * initialised holder. get and provide call KeyModule.provide, and Preconditions rejects a null
 * result.
 */
package com.galbero.fgen.dialog.utility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UtilityViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UtilityViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UtilityViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new UtilityViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
