/*
 * Fills the waveFormDataSource field of an ArbBuildActivity from a Provider. create or the
 * constructor stores the provider, and each injectMembers call fetches one value and assigns it
 * through the static helper. The field must stay reachable from this package, and the activity
 * must be injected before it reads that field.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArbBuildActivity_MembersInjector implements MembersInjector<ArbBuildActivity> {
  private final Provider<WaveFormDataSource> waveFormDataSourceProvider;

  public ArbBuildActivity_MembersInjector(Provider<WaveFormDataSource> waveFormDataSourceProvider) {
    this.waveFormDataSourceProvider = waveFormDataSourceProvider;
  }

  public static MembersInjector<ArbBuildActivity> create(
      Provider<WaveFormDataSource> waveFormDataSourceProvider) {
    return new ArbBuildActivity_MembersInjector(waveFormDataSourceProvider);
  }

  @Override
  public void injectMembers(ArbBuildActivity instance) {
    injectWaveFormDataSource(instance, waveFormDataSourceProvider.get());
  }

  public static void injectWaveFormDataSource(ArbBuildActivity instance,
      WaveFormDataSource waveFormDataSource) {
    instance.waveFormDataSource = waveFormDataSource;
  }
}
