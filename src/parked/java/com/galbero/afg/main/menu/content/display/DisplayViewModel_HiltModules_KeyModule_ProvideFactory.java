/*
 * Exposes the DisplayViewModel key string as a Dagger Factory. create() always returns the single
 * instance held in InstanceHolder.
 */
package com.galbero.afg.main.menu.content.display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DisplayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method makes checkNotNullFromProvides throw, so the returned key is
    // never null.
    return Preconditions.checkNotNullFromProvides(DisplayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DisplayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
