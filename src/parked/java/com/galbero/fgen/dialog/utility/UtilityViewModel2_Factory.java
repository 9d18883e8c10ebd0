/*
 * Builds UtilityViewModel2 instances: get asks the stored Provider for a UtilityDataSource and
 * passes it to newInstance, which calls the constructor. Each get therefore yields a new view
 * model with whatever data source the provider returns at that moment.
 */
package com.galbero.fgen.dialog.utility;

import com.galbero.fgen.data.utility.UtilityDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityViewModel2_Factory implements Factory<UtilityViewModel2> {
  private final Provider<UtilityDataSource> utilityDataSourceProvider;

  public UtilityViewModel2_Factory(Provider<UtilityDataSource> utilityDataSourceProvider) {
    this.utilityDataSourceProvider = utilityDataSourceProvider;
  }

  @Override
  public UtilityViewModel2 get() {
    return newInstance(utilityDataSourceProvider.get());
  }

  public static UtilityViewModel2_Factory create(
      Provider<UtilityDataSource> utilityDataSourceProvider) {
    return new UtilityViewModel2_Factory(utilityDataSourceProvider);
  }

  public static UtilityViewModel2 newInstance(UtilityDataSource utilityDataSource) {
    return new UtilityViewModel2(utilityDataSource);
  }
}
