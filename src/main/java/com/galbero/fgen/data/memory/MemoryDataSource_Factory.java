/*
 * Dagger factory for MemoryDataSource: one factory instance is shared, but get() and newInstance()
 * build a new data source on every call.
 */
package com.galbero.fgen.data.memory;

import dagger.internal.Factory;

public final class MemoryDataSource_Factory implements Factory<MemoryDataSource> {
  @Override
  public MemoryDataSource get() {
    return newInstance();
  }

  public static MemoryDataSource_Factory create() {
    // The holder class creates the shared factory lazily, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static MemoryDataSource newInstance() {
    return new MemoryDataSource();
  }

  private static final class InstanceHolder {
    private static final MemoryDataSource_Factory INSTANCE = new MemoryDataSource_Factory();
  }
}
