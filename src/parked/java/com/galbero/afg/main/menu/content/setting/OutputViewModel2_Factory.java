/*
 * Builds OutputViewModel2 objects for Dagger. get() pulls an OutputDataSource from the stored
 * provider and passes it to newInstance, which calls the constructor, so each call returns a fresh
 * view model.
 */
package com.galbero.afg.main.menu.content.setting;

import com.galbero.afg.data.output.OutputDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutputViewModel2_Factory implements Factory<OutputViewModel2> {
  /**
   * Only the provider is held, so fetching the output data source is deferred until get() is
   * called.
   */
  private final Provider<OutputDataSource> outputDataSourceProvider;

  public OutputViewModel2_Factory(Provider<OutputDataSource> outputDataSourceProvider) {
    this.outputDataSourceProvider = outputDataSourceProvider;
  }

  @Override
  public OutputViewModel2 get() {
    return newInstance(outputDataSourceProvider.get());
  }

  public static OutputViewModel2_Factory create(
      Provider<OutputDataSource> outputDataSourceProvider) {
    return new OutputViewModel2_Factory(outputDataSourceProvider);
  }

  public static OutputViewModel2 newInstance(OutputDataSource outputDataSource) {
    return new OutputViewModel2(outputDataSource);
  }
}
