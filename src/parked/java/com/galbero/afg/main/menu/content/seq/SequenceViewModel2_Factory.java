/*
 * Builds SequenceViewModel2 objects for Dagger. get() obtains a SequenceDataSource from the stored
 * provider and passes it to newInstance, which invokes the constructor, so every call produces a
 * separate view model.
 */
package com.galbero.afg.main.menu.content.seq;

import com.galbero.afg.data.seq.SequenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SequenceViewModel2_Factory implements Factory<SequenceViewModel2> {
  /**
   * Stored as a provider so the data source is looked up lazily, once for each get() call, instead
   * of at construction time.
   */
  private final Provider<SequenceDataSource> sequenceDataSourceProvider;

  public SequenceViewModel2_Factory(Provider<SequenceDataSource> sequenceDataSourceProvider) {
    this.sequenceDataSourceProvider = sequenceDataSourceProvider;
  }

  @Override
  public SequenceViewModel2 get() {
    return newInstance(sequenceDataSourceProvider.get());
  }

  public static SequenceViewModel2_Factory create(
      Provider<SequenceDataSource> sequenceDataSourceProvider) {
    return new SequenceViewModel2_Factory(sequenceDataSourceProvider);
  }

  public static SequenceViewModel2 newInstance(SequenceDataSource sequenceDataSource) {
    return new SequenceViewModel2(sequenceDataSource);
  }
}
