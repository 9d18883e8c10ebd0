/*
 * Creates OutputViewModel2 objects for injection: get takes an OutputDataSource from the stored
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.galbero.fgen.main.menu.content.setting;

import com.galbero.fgen.data.output.OutputDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutputViewModel2_Factory implements Factory<OutputViewModel2> {
  private final Provider<OutputDataSource> outputDataSourceProvider;

  public OutputViewModel2_Factory(Provider<OutputDataSource> outputDataSourceProvider) {
    this.outputDataSourceProvider = outputDataSourceProvider;
  }

  @Override
  public OutputViewModel2 get() {
    // Every call asks the provider again and constructs a separate view model; this factory keeps
    // no instance.
    return newInstance(outputDataSourceProvider.get());
  }

  /**
   * Static creation point that stores the provider unused; the OutputDataSource is only requested
   * when get runs.
   */
  public static OutputViewModel2_Factory create(
      Provider<OutputDataSource> outputDataSourceProvider) {
    return new OutputViewModel2_Factory(outputDataSourceProvider);
  }

  public static OutputViewModel2 newInstance(OutputDataSource outputDataSource) {
    return new OutputViewModel2(outputDataSource);
  }
}
