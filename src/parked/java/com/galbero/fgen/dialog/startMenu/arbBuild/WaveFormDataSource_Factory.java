/*
 * Factory for WaveFormDataSource: create returns one shared factory from a holder class that is
 * initialised on first use. get and newInstance build a fresh WaveFormDataSource on every call.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild;

import dagger.internal.Factory;

public final class WaveFormDataSource_Factory implements Factory<WaveFormDataSource> {
  @Override
  public WaveFormDataSource get() {
    return newInstance();
  }

  public static WaveFormDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaveFormDataSource newInstance() {
    return new WaveFormDataSource();
  }

  private static final class InstanceHolder {
    private static final WaveFormDataSource_Factory INSTANCE = new WaveFormDataSource_Factory();
  }
}
