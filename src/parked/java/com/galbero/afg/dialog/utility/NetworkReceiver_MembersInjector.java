/*
 * Fills the utilityDataSource field of a NetworkReceiver from a Dagger Provider. injectMembers
 * asks the provider for a value on each call and passes it to the static setter, which callers can
 * also use directly with a value they already hold.
 */
package com.galbero.afg.dialog.utility;

import com.galbero.afg.data.utility.UtilityDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkReceiver_MembersInjector implements MembersInjector<NetworkReceiver> {
  private final Provider<UtilityDataSource> utilityDataSourceProvider;

  public NetworkReceiver_MembersInjector(Provider<UtilityDataSource> utilityDataSourceProvider) {
    this.utilityDataSourceProvider = utilityDataSourceProvider;
  }

  public static MembersInjector<NetworkReceiver> create(
      Provider<UtilityDataSource> utilityDataSourceProvider) {
    return new NetworkReceiver_MembersInjector(utilityDataSourceProvider);
  }

  @Override
  public void injectMembers(NetworkReceiver instance) {
    injectUtilityDataSource(instance, utilityDataSourceProvider.get());
  }

  public static void injectUtilityDataSource(NetworkReceiver instance,
      UtilityDataSource utilityDataSource) {
    // Assigns the field directly, so it must stay non-private and visible within this package.
    instance.utilityDataSource = utilityDataSource;
  }
}
