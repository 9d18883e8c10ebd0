/*
 * Sets the utilityDataSource field of a WifiReceiver. The Provider from create or the constructor
 * is kept, and each injectMembers call takes one value from it and writes it into the field
 * through injectUtilityDataSource. Callers may also use that helper directly with their own
 * instance.
 */
package com.galbero.fgen.dialog.utility;

import com.galbero.fgen.data.utility.UtilityDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiReceiver_MembersInjector implements MembersInjector<WifiReceiver> {
  private final Provider<UtilityDataSource> utilityDataSourceProvider;

  public WifiReceiver_MembersInjector(Provider<UtilityDataSource> utilityDataSourceProvider) {
    this.utilityDataSourceProvider = utilityDataSourceProvider;
  }

  public static MembersInjector<WifiReceiver> create(
      Provider<UtilityDataSource> utilityDataSourceProvider) {
    return new WifiReceiver_MembersInjector(utilityDataSourceProvider);
  }

  @Override
  public void injectMembers(WifiReceiver instance) {
    injectUtilityDataSource(instance, utilityDataSourceProvider.get());
  }

  public static void injectUtilityDataSource(WifiReceiver instance,
      UtilityDataSource utilityDataSource) {
    instance.utilityDataSource = utilityDataSource;
  }
}
