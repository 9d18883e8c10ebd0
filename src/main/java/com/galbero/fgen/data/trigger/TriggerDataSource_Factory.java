/*
 * Dagger factory for TriggerDataSource that shares a single factory through a holder class and
 * constructs a fresh TriggerDataSource per get() call.
 */
package com.galbero.fgen.data.trigger;

import dagger.internal.Factory;

public final class TriggerDataSource_Factory implements Factory<TriggerDataSource> {
  @Override
  public TriggerDataSource get() {
    return newInstance();
  }

  public static TriggerDataSource_Factory create() {
    // All callers share this one instance.
    return InstanceHolder.INSTANCE;
  }

  public static TriggerDataSource newInstance() {
    return new TriggerDataSource();
  }

  private static final class InstanceHolder {
    private static final TriggerDataSource_Factory INSTANCE = new TriggerDataSource_Factory();
  }
}
