/*
 * Builds a TriggerViewModel for Dagger injection. get pulls a TriggerDataSource from the stored
 * provider and passes it to newInstance, so each call returns a new view model. That view model
 * holds whatever instance the provider returned. create wraps the constructor.
 */
package com.galbero.fgen.main.menu.content.trigger;

import com.galbero.fgen.data.trigger.TriggerDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggerViewModel_Factory implements Factory<TriggerViewModel> {
  private final Provider<TriggerDataSource> dataSourceProvider;

  public TriggerViewModel_Factory(Provider<TriggerDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TriggerViewModel get() {
    return newInstance(dataSourceProvider.get());
  }

  public static TriggerViewModel_Factory create(Provider<TriggerDataSource> dataSourceProvider) {
    return new TriggerViewModel_Factory(dataSourceProvider);
  }

  public static TriggerViewModel newInstance(TriggerDataSource dataSource) {
    return new TriggerViewModel(dataSource);
  }
}
