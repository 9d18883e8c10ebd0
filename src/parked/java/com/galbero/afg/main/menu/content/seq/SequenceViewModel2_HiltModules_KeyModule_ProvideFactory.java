/*
 * Supplies SequenceViewModel2's key string through a Dagger Factory. create() always hands back
 * the single instance stored in InstanceHolder.
 */
package com.galbero.afg.main.menu.content.seq;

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
    // If the module method returned null, checkNotNullFromProvides would throw, so the key string
    // is never null.
    return Preconditions.checkNotNullFromProvides(SequenceViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SequenceViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new SequenceViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
