/*
 * Creates ModViewModel2 objects for Dagger. get() fetches a ModDataSource from the stored provider
 * and gives it to newInstance, which calls the constructor, so each get() yields a new instance.
 */
package com.galbero.afg.main.menu.content.mod;

import com.galbero.afg.data.mod.ModDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModViewModel2_Factory implements Factory<ModViewModel2> {
  /**
   * The data source is not resolved here; it is fetched from this provider each time get() runs.
   */
  private final Provider<ModDataSource> modDataSourceProvider;

  public ModViewModel2_Factory(Provider<ModDataSource> modDataSourceProvider) {
    this.modDataSourceProvider = modDataSourceProvider;
  }

  @Override
  public ModViewModel2 get() {
    return newInstance(modDataSourceProvider.get());
  }

  public static ModViewModel2_Factory create(Provider<ModDataSource> modDataSourceProvider) {
    return new ModViewModel2_Factory(modDataSourceProvider);
  }

  public static ModViewModel2 newInstance(ModDataSource modDataSource) {
    return new ModViewModel2(modDataSource);
  }
}
