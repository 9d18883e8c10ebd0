/*
 * Produces CoupleViewModel2 objects for dependency injection. The factory holds a Provider of
 * CoupleDataSource, and each get() fetches a data source from it and forwards it to newInstance,
 * which invokes the constructor. create() only wraps a provider.
 */
package com.galbero.fgen.main.menu.content.couple;

import com.galbero.fgen.data.couple.CoupleDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoupleViewModel2_Factory implements Factory<CoupleViewModel2> {
  private final Provider<CoupleDataSource> coupleDataSourceProvider;

  public CoupleViewModel2_Factory(Provider<CoupleDataSource> coupleDataSourceProvider) {
    this.coupleDataSourceProvider = coupleDataSourceProvider;
  }

  @Override
  public CoupleViewModel2 get() {
    // No instance is reused, so two calls give two view models, each with its own provider lookup.
    return newInstance(coupleDataSourceProvider.get());
  }

  public static CoupleViewModel2_Factory create(
      Provider<CoupleDataSource> coupleDataSourceProvider) {
    return new CoupleViewModel2_Factory(coupleDataSourceProvider);
  }

  public static CoupleViewModel2 newInstance(CoupleDataSource coupleDataSource) {
    return new CoupleViewModel2(coupleDataSource);
  }
}
