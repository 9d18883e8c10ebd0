/*
 * Dagger factory for SequenceDataSource whose single factory comes from a lazy holder, while each
 * get() call returns a newly built SequenceDataSource.
 */
package com.galbero.fgen.data.seq;

import dagger.internal.Factory;

public final class SequenceDataSource_Factory implements Factory<SequenceDataSource> {
  @Override
  public SequenceDataSource get() {
    return newInstance();
  }

  public static SequenceDataSource_Factory create() {
    // The holder class is loaded, and INSTANCE built, only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static SequenceDataSource newInstance() {
    return new SequenceDataSource();
  }

  private static final class InstanceHolder {
    private static final SequenceDataSource_Factory INSTANCE = new SequenceDataSource_Factory();
  }
}
