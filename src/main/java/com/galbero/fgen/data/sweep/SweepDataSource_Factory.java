/*
 * Dagger factory for SweepDataSource: one lazily created factory, with a new SweepDataSource built
 * on each get() call.
 */
package com.galbero.fgen.data.sweep;

import dagger.internal.Factory;

public final class SweepDataSource_Factory implements Factory<SweepDataSource> {
  @Override
  public SweepDataSource get() {
    return newInstance();
  }

  public static SweepDataSource_Factory create() {
    // The holder defers building INSTANCE until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static SweepDataSource newInstance() {
    return new SweepDataSource();
  }

  private static final class InstanceHolder {
    private static final SweepDataSource_Factory INSTANCE = new SweepDataSource_Factory();
  }
}
