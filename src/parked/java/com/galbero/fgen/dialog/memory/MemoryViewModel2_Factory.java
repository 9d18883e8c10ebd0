/*
 * Builds MemoryViewModel2 instances for Dagger injection. get() pulls a fresh MemoryDataSource
 * from the provider on every call and hands it to newInstance, which calls the constructor
 * directly. create only wraps a provider.
 */
package com.galbero.fgen.dialog.memory;

import com.galbero.fgen.data.memory.MemoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryViewModel2_Factory implements Factory<MemoryViewModel2> {
  private final Provider<MemoryDataSource> memoryDataSourceProvider;

  public MemoryViewModel2_Factory(Provider<MemoryDataSource> memoryDataSourceProvider) {
    this.memoryDataSourceProvider = memoryDataSourceProvider;
  }

  @Override
  public MemoryViewModel2 get() {
    return newInstance(memoryDataSourceProvider.get());
  }

  public static MemoryViewModel2_Factory create(Provider<MemoryDataSource> memoryDataSourceProvider) {
    return new MemoryViewModel2_Factory(memoryDataSourceProvider);
  }

  public static MemoryViewModel2 newInstance(MemoryDataSource memoryDataSource) {
    return new MemoryViewModel2(memoryDataSource);
  }
}
