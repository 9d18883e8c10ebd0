/*
 * Builds a CounterViewModel2 for Dagger injection. get pulls a CounterDataSource from the stored
 * provider on every call and hands it to newInstance, which calls the constructor, so each call
 * returns a new view model. create wraps this class's constructor around the provider.
 */
package com.galbero.fgen.main.menu.counter;

import com.galbero.fgen.data.counter.CounterDataSource;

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
