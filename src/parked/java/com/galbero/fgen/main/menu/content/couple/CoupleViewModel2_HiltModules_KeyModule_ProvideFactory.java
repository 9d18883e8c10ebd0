/*
 * Wraps the key string from CoupleViewModel2_HiltModules.KeyModule in a Factory. create() always
 * hands back the one instance that InstanceHolder builds on first access. provide() fails in
 * checkNotNullFromProvides if the module method yields null.
 */
package com.galbero.fgen.main.menu.content.couple;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoupleViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CoupleViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CoupleViewModel2_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CoupleViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoupleViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
