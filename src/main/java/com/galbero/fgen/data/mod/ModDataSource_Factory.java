/*
 * Dagger factory for ModDataSource that shares one factory through a lazy holder and builds a new
 * ModDataSource per get() call.
 */
package com.galbero.fgen.data.mod;

import dagger.internal.Factory;

public final class ModDataSource_Factory implements Factory<ModDataSource> {
  @Override
  public ModDataSource get() {
    return newInstance();
  }

  public static ModDataSource_Factory create() {
    // Every caller receives the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static ModDataSource newInstance() {
    return new ModDataSource();
  }

  private static final class InstanceHolder {
    private static final ModDataSource_Factory INSTANCE = new ModDataSource_Factory();
  }
}
