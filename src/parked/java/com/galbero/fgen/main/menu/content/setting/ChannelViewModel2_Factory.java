/*
 * Creates ChannelViewModel2 objects for injection: get fetches a ChannelDataSource from the stored
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.galbero.fgen.main.menu.content.setting;

import com.galbero.fgen.data.setting.ChannelDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelViewModel2_Factory implements Factory<ChannelViewModel2> {
  private final Provider<ChannelDataSource> channelDataSourceProvider;

  public ChannelViewModel2_Factory(Provider<ChannelDataSource> channelDataSourceProvider) {
    this.channelDataSourceProvider = channelDataSourceProvider;
  }

  @Override
  public ChannelViewModel2 get() {
    // The provider is consulted on every call, and each call builds a new view model, so instances
    // are not shared.
    return newInstance(channelDataSourceProvider.get());
  }

  /**
   * Static creation point that only wraps the provider; no ChannelDataSource is requested until
   * get is called.
   */
  public static ChannelViewModel2_Factory create(
      Provider<ChannelDataSource> channelDataSourceProvider) {
    return new ChannelViewModel2_Factory(channelDataSourceProvider);
  }

  public static ChannelViewModel2 newInstance(ChannelDataSource channelDataSource) {
    return new ChannelViewModel2(channelDataSource);
  }
}
