/*
 * Creates SweepViewModel2 objects for injection: get fetches a SweepDataSource from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.galbero.fgen.main.menu.content.sweep;

import com.galbero.fgen.data.sweep.SweepDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SweepViewModel2_Factory implements Factory<SweepViewModel2> {
  private final Provider<SweepDataSource> sweepDataSourceProvider;

  public SweepViewModel2_Factory(Provider<SweepDataSource> sweepDataSourceProvider) {
    this.sweepDataSourceProvider = sweepDataSourceProvider;
  }

  @Override
  public SweepViewModel2 get() {
    // The provider is asked again on each call, and a new view model is built every time, so
    // nothing is reused.
    return newInstance(sweepDataSourceProvider.get());
  }

  /**
   * Static creation point that wraps the provider; the SweepDataSource is not requested until get
   * is called.
   */
  public static SweepViewModel2_Factory create(
      Provider<SweepDataSource> sweepDataSourceProvider) {
    return new SweepViewModel2_Factory(sweepDataSourceProvider);
  }

  public static SweepViewModel2 newInstance(SweepDataSource sweepDataSource) {
    return new SweepViewModel2(sweepDataSource);
  }
}
