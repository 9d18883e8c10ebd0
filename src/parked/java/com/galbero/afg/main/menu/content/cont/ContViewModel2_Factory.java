/*
 * Builds ContViewModel2 objects for Dagger. get() asks the stored provider for a ContDataSource
 * and hands it to newInstance, which calls the constructor, so every get() call returns a new view
 * model.
 */
package com.galbero.afg.main.menu.content.cont;

import com.galbero.afg.data.cont.ContDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContViewModel2_Factory implements Factory<ContViewModel2> {
  /**
   * Stored unresolved, so a data source is only requested when get() runs, not when the factory is
   * built.
   */
  private final Provider<ContDataSource> contDataSourceProvider;

  public ContViewModel2_Factory(Provider<ContDataSource> contDataSourceProvider) {
    this.contDataSourceProvider = contDataSourceProvider;
  }

  @Override
  public ContViewModel2 get() {
    return newInstance(contDataSourceProvider.get());
  }

  public static ContViewModel2_Factory create(Provider<ContDataSource> contDataSourceProvider) {
    return new ContViewModel2_Factory(contDataSourceProvider);
  }

  public static ContViewModel2 newInstance(ContDataSource contDataSource) {
    return new ContViewModel2(contDataSource);
  }
}
