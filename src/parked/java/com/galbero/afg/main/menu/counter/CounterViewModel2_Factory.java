/*
 * Builds CounterViewModel2 objects for Dagger. Each get() call asks the stored Provider for a
 * CounterDataSource and passes it to newInstance, which constructs a new view model every time.
 * create wraps a provider, and newInstance lets a caller supply a data source without a factory.
 */
package com.galbero.afg.main.menu.counter;

import com.galbero.afg.data.counter.CounterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CounterViewModel2_Factory implements Factory<CounterViewModel2> {
  private final Provider<CounterDataSource> counterDataSourceProvider;

  public CounterViewModel2_Factory(Provider<CounterDataSource> counterDataSourceProvider) {
    this.counterDataSourceProvider = counterDataSourceProvider;
  }

  @Override
  public CounterViewModel2 get() {
    return newInstance(counterDataSourceProvider.get());
  }

  public static CounterViewModel2_Factory create(
      Provider<CounterDataSource> counterDataSourceProvider) {
    return new CounterViewModel2_Factory(counterDataSourceProvider);
  }

  public static CounterViewModel2 newInstance(CounterDataSource counterDataSource) {
    return new CounterViewModel2(counterDataSource);
  }
}
