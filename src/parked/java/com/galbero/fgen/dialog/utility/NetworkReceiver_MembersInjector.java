/*
 * Sets the utilityDataSource field of a NetworkReceiver. The Provider given to create or the
 * constructor is kept, and every injectMembers call asks it for a value and writes that value
 * straight into the field via injectUtilityDataSource. Callers without a provider can call the
 * static helper directly.
 */
package com.galbero.fgen.dialog.utility;

import com.galbero.fgen.data.utility.UtilityDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkReceiver_MembersInjector implements MembersInjector<NetworkReceiver> {
  private final Provider<UtilityDataSource> utilityDataSourceProvider;

  public NetworkReceiver_MembersInjector(
      Provider<UtilityDataSource> utilityDataSourceProvider) {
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
    instance.utilityDataSource = utilityDataSource;
  }
}
