/*
 * Creates ModViewModel2 objects for injection: get takes a ModDataSource from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.galbero.fgen.main.menu.content.mod;

import com.galbero.fgen.data.mod.ModDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModViewModel2_Factory implements Factory<ModViewModel2> {
  private final Provider<ModDataSource> modDataSourceProvider;

  public ModViewModel2_Factory(Provider<ModDataSource> modDataSourceProvider) {
    this.modDataSourceProvider = modDataSourceProvider;
  }

  @Override
  public ModViewModel2 get() {
    // The provider is asked again on every call, and a new view model is built each time; nothing
    // is cached in this factory.
    return newInstance(modDataSourceProvider.get());
  }

  public static ModViewModel2_Factory create(Provider<ModDataSource> modDataSourceProvider) {
    return new ModViewModel2_Factory(modDataSourceProvider);
  }

  public static ModViewModel2 newInstance(ModDataSource modDataSource) {
    return new ModViewModel2(modDataSource);
  }
}
