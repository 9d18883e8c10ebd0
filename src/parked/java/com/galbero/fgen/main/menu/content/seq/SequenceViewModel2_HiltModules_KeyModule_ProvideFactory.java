/*
 * Supplies the SequenceViewModel2 key string as a Factory: get delegates to the static provide,
 * which returns KeyModule's string after a non-null check.
 */
package com.galbero.fgen.main.menu.content.seq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SequenceViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SequenceViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SequenceViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the one shared factory is created when create first reads INSTANCE, and class
   * initialization guarantees this happens only once.
   */
  private static final class InstanceHolder {
    private static final SequenceViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new SequenceViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
