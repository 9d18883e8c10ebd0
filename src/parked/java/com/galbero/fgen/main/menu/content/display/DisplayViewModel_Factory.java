/*
 * Constructs DisplayViewModel objects for dependency injection. A Provider of DisplayDataSource is
 * stored, and each get() pulls a data source from it and passes it to newInstance, which calls the
 * constructor. create() merely wraps that provider.
 */
package com.galbero.fgen.main.menu.content.display;

import com.galbero.fgen.data.display.DisplayDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayViewModel_Factory implements Factory<DisplayViewModel> {
  private final Provider<DisplayDataSource> dataSourceProvider;

  public DisplayViewModel_Factory(Provider<DisplayDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DisplayViewModel get() {
    // Nothing is cached, so each call makes a new provider request and a new view model.
    return newInstance(dataSourceProvider.get());
  }

  public static DisplayViewModel_Factory create(Provider<DisplayDataSource> dataSourceProvider) {
    return new DisplayViewModel_Factory(dataSourceProvider);
  }

  public static DisplayViewModel newInstance(DisplayDataSource dataSource) {
    return new DisplayViewModel(dataSource);
  }
}
