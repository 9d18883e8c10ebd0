/*
 * Builds TriggerViewModel objects for Dagger. get() asks the stored Provider for a
 * TriggerDataSource on every call and passes it to newInstance, so each call creates a new view
 * model. The static create and newInstance serve callers that hold a provider or a data source
 * directly.
 */
package com.galbero.afg.main.menu.content.trigger;

import com.galbero.afg.data.trigger.TriggerDataSource;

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
