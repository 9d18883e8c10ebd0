/*
 * Dagger factory for MMemoryDataSource that returns a single shared factory, while each get()
 * constructs a fresh MMemoryDataSource.
 */
package com.galbero.fgen.data.mmemory;

import dagger.internal.Factory;

public final class MMemoryDataSource_Factory implements Factory<MMemoryDataSource> {
  @Override
  public MMemoryDataSource get() {
    return newInstance();
  }

  public static MMemoryDataSource_Factory create() {
    // Initialisation-on-demand holder: INSTANCE is built the first time create() runs.
    return InstanceHolder.INSTANCE;
  }

  public static MMemoryDataSource newInstance() {
    return new MMemoryDataSource();
  }

  private static final class InstanceHolder {
    private static final MMemoryDataSource_Factory INSTANCE = new MMemoryDataSource_Factory();
  }
}
