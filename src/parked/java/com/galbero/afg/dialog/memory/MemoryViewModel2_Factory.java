/*
 * A Dagger factory that builds MemoryViewModel2: get() asks the stored provider for a
 * MemoryDataSource on each call and passes it to newInstance, while create() wraps a provider and
 * newInstance() is the direct constructor path.
 */
package com.galbero.afg.dialog.memory;

import com.galbero.afg.data.memory.MemoryDataSource;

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

  public static MemoryViewModel2_Factory create(
      Provider<MemoryDataSource> memoryDataSourceProvider) {
    return new MemoryViewModel2_Factory(memoryDataSourceProvider);
  }

  public static MemoryViewModel2 newInstance(MemoryDataSource memoryDataSource) {
    return new MemoryViewModel2(memoryDataSource);
  }
}
