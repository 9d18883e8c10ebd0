/*
 * Creates SequenceViewModel2 objects for injection: get fetches a SequenceDataSource from the
 * stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.galbero.fgen.main.menu.content.seq;

import com.galbero.fgen.data.seq.SequenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceViewModel2_Factory implements Factory<SequenceViewModel2> {
  private final Provider<SequenceDataSource> sequenceDataSourceProvider;

  public SequenceViewModel2_Factory(
      Provider<SequenceDataSource> sequenceDataSourceProvider) {
    this.sequenceDataSourceProvider = sequenceDataSourceProvider;
  }

  @Override
  public SequenceViewModel2 get() {
    // Each call asks the provider again and returns a fresh view model, so two calls give two
    // distinct objects.
    return newInstance(sequenceDataSourceProvider.get());
  }

  /**
   * Static creation point that wraps the provider without calling it; the data source is only
   * requested later, when get runs.
   */
  public static SequenceViewModel2_Factory create(
      Provider<SequenceDataSource> sequenceDataSourceProvider) {
    return new SequenceViewModel2_Factory(sequenceDataSourceProvider);
  }

  public static SequenceViewModel2 newInstance(SequenceDataSource sequenceDataSource) {
    return new SequenceViewModel2(sequenceDataSource);
  }
}
