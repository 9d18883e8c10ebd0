/*
 * Builds DisplayViewModel objects for Dagger. get() pulls a DisplayDataSource from the stored
 * provider and passes it to newInstance, which runs the constructor, so each call creates a fresh
 * view model.
 */
package com.galbero.afg.main.menu.content.display;

import com.galbero.afg.data.display.DisplayDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayViewModel_Factory implements Factory<DisplayViewModel> {
  /**
   * Held as a provider, so resolving the data source waits until get() is called rather than
   * happening at construction.
   */
  private final Provider<DisplayDataSource> dataSourceProvider;

  public DisplayViewModel_Factory(Provider<DisplayDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DisplayViewModel get() {
    return newInstance(dataSourceProvider.get());
  }

  public static DisplayViewModel_Factory create(
      Provider<DisplayDataSource> dataSourceProvider) {
    return new DisplayViewModel_Factory(dataSourceProvider);
  }

  public static DisplayViewModel newInstance(DisplayDataSource dataSource) {
    return new DisplayViewModel(dataSource);
  }
}
