/*
 * Builds SweepViewModel2 objects for Dagger. get() asks the stored Provider for a SweepDataSource
 * on every call and hands it to newInstance, so each call yields a new view model. create wraps a
 * provider, and newInstance lets a caller pass a data source directly.
 */
package com.galbero.afg.main.menu.content.sweep;

import com.galbero.afg.data.sweep.SweepDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SweepViewModel2_Factory implements Factory<SweepViewModel2> {
  private final Provider<SweepDataSource> sweepDataSourceProvider;

  public SweepViewModel2_Factory(Provider<SweepDataSource> sweepDataSourceProvider) {
    this.sweepDataSourceProvider = sweepDataSourceProvider;
  }

  @Override
  public SweepViewModel2 get() {
    return newInstance(sweepDataSourceProvider.get());
  }

  public static SweepViewModel2_Factory create(
      Provider<SweepDataSource> sweepDataSourceProvider) {
    return new SweepViewModel2_Factory(sweepDataSourceProvider);
  }

  public static SweepViewModel2 newInstance(SweepDataSource sweepDataSource) {
    return new SweepViewModel2(sweepDataSource);
  }
}
