/*
 * Dagger factory for OutputDataSource: create() returns one shared factory, and get() or
 * newInstance() constructs a new OutputDataSource each time.
 */
package com.galbero.fgen.data.output;

import dagger.internal.Factory;

public final class OutputDataSource_Factory implements Factory<OutputDataSource> {
  @Override
  public OutputDataSource get() {
    return newInstance();
  }

  public static OutputDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutputDataSource newInstance() {
    return new OutputDataSource();
  }

  private static final class InstanceHolder {
    private static final OutputDataSource_Factory INSTANCE = new OutputDataSource_Factory();
  }
}
