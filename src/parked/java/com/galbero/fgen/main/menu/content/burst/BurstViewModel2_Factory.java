/*
 * Builds BurstViewModel2 objects for dependency injection from a stored Provider of
 * BurstDataSource. get() asks the provider for a data source and hands it to newInstance, which
 * calls the constructor. create() only wraps a provider.
 */
package com.galbero.fgen.main.menu.content.burst;

import com.galbero.fgen.data.burst.BurstDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BurstViewModel2_Factory implements Factory<BurstViewModel2> {
  private final Provider<BurstDataSource> burstDataSourceProvider;

  public BurstViewModel2_Factory(Provider<BurstDataSource> burstDataSourceProvider) {
    this.burstDataSourceProvider = burstDataSourceProvider;
  }

  @Override
  public BurstViewModel2 get() {
    // Each call looks up the provider again and returns a new view model; nothing is cached here.
    return newInstance(burstDataSourceProvider.get());
  }

  public static BurstViewModel2_Factory create(
      Provider<BurstDataSource> burstDataSourceProvider) {
    return new BurstViewModel2_Factory(burstDataSourceProvider);
  }

  public static BurstViewModel2 newInstance(BurstDataSource burstDataSource) {
    return new BurstViewModel2(burstDataSource);
  }
}
