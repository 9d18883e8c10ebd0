/*
 * Dagger factory for UtilityDataSource: create() returns a shared, lazily built factory, and get()
 * creates a new UtilityDataSource each time.
 */
package com.galbero.fgen.data.utility;

import dagger.internal.Factory;

public final class UtilityDataSource_Factory implements Factory<UtilityDataSource> {
  @Override
  public UtilityDataSource get() {
    return newInstance();
  }

  public static UtilityDataSource_Factory create() {
    // The holder class keeps creation lazy.
    return InstanceHolder.INSTANCE;
  }

  public static UtilityDataSource newInstance() {
    return new UtilityDataSource();
  }

  private static final class InstanceHolder {
    private static final UtilityDataSource_Factory INSTANCE = new UtilityDataSource_Factory();
  }
}
