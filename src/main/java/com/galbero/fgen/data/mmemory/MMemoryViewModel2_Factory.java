/*
 * Dagger factory for MMemoryViewModel2 that keeps a provider of MMemoryDataSource and wraps
 * whatever that provider returns in a new view model.
 */
package com.galbero.fgen.data.mmemory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MMemoryViewModel2_Factory implements Factory<MMemoryViewModel2> {
  private final Provider<MMemoryDataSource> dataSourceProvider;

  public MMemoryViewModel2_Factory(Provider<MMemoryDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MMemoryViewModel2 get() {
    // Calls the provider on every get(), so whether view models share a data source depends on
    // that provider.
    return newInstance(dataSourceProvider.get());
  }

  public static MMemoryViewModel2_Factory create(Provider<MMemoryDataSource> dataSourceProvider) {
    return new MMemoryViewModel2_Factory(dataSourceProvider);
  }

  public static MMemoryViewModel2 newInstance(MMemoryDataSource dataSource) {
    return new MMemoryViewModel2(dataSource);
  }
}
