/*
 * Wraps KeyModule.provide as a Factory of String. get() and the static provide() both return the
 * key after Preconditions rejects a null from the module. create() always gives back the one
 * instance kept in the lazily initialised InstanceHolder.
 */
package com.galbero.afg.main.menu.content.trigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TriggerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TriggerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TriggerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TriggerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TriggerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
