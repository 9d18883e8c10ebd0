/*
 * Fills two fields of a DolphinfishApp. injectMembers pulls one object from each provider kept
 * since construction and hands it to a static setter. Each setter writes the field directly, so
 * those fields must be reachable from this package.
 */
package com.galbero.afg;

import com.galbero.afg.data.mmemory.MMemoryDataSource;
import com.galbero.afg.data.utility.UtilityDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DolphinfishApp_MembersInjector implements MembersInjector<DolphinfishApp> {
  private final Provider<UtilityDataSource> utilityDataSourceProvider;

  private final Provider<MMemoryDataSource> mMemoryDataSourceProvider;

  public DolphinfishApp_MembersInjector(Provider<UtilityDataSource> utilityDataSourceProvider,
      Provider<MMemoryDataSource> mMemoryDataSourceProvider) {
    this.utilityDataSourceProvider = utilityDataSourceProvider;
    this.mMemoryDataSourceProvider = mMemoryDataSourceProvider;
  }

  public static MembersInjector<DolphinfishApp> create(
      Provider<UtilityDataSource> utilityDataSourceProvider,
      Provider<MMemoryDataSource> mMemoryDataSourceProvider) {
    return new DolphinfishApp_MembersInjector(utilityDataSourceProvider, mMemoryDataSourceProvider);
  }

  @Override
  public void injectMembers(DolphinfishApp instance) {
    // The providers are asked again on every call, so whether the same object comes back depends
    // on the binding, not on this class. A null result is stored as is.
    injectUtilityDataSource(instance, utilityDataSourceProvider.get());
    injectMMemoryDataSource(instance, mMemoryDataSourceProvider.get());
  }

  public static void injectUtilityDataSource(DolphinfishApp instance,
      UtilityDataSource utilityDataSource) {
    instance.utilityDataSource = utilityDataSource;
  }

  public static void injectMMemoryDataSource(DolphinfishApp instance,
      MMemoryDataSource mMemoryDataSource) {
    instance.mMemoryDataSource = mMemoryDataSource;
  }
}
