/*
 * Dagger factory for ChannelDataSource that reuses one factory instance but gives every get() or
 * newInstance() caller a separate ChannelDataSource.
 */
package com.galbero.fgen.data.setting;

import dagger.internal.Factory;

public final class ChannelDataSource_Factory implements Factory<ChannelDataSource> {
  @Override
  public ChannelDataSource get() {
    return newInstance();
  }

  public static ChannelDataSource_Factory create() {
    // The same factory is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static ChannelDataSource newInstance() {
    return new ChannelDataSource();
  }

  private static final class InstanceHolder {
    private static final ChannelDataSource_Factory INSTANCE = new ChannelDataSource_Factory();
  }
}
