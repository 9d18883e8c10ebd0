/*
 * Creates ContViewModel2 objects for dependency injection. A Provider of ContDataSource is kept,
 * and each get() takes a data source from it and passes it to newInstance, which runs the
 * constructor. create() just wraps the provider.
 */
package com.galbero.fgen.main.menu.content.cont;

import com.galbero.fgen.data.cont.ContDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContViewModel2_Factory implements Factory<ContViewModel2> {
  private final Provider<ContDataSource> contDataSourceProvider;

  public ContViewModel2_Factory(Provider<ContDataSource> contDataSourceProvider) {
    this.contDataSourceProvider = contDataSourceProvider;
  }

  @Override
  public ContViewModel2 get() {
    // Every call does a new provider lookup and builds a separate view model.
    return newInstance(contDataSourceProvider.get());
  }

  public static ContViewModel2_Factory create(Provider<ContDataSource> contDataSourceProvider) {
    return new ContViewModel2_Factory(contDataSourceProvider);
  }

  public static ContViewModel2 newInstance(ContDataSource contDataSource) {
    return new ContViewModel2(contDataSource);
  }
}
