/*
 * Creates ChannelViewModel2 objects for Dagger. get() asks the stored provider for a
 * ChannelDataSource and passes it to newInstance, which calls the constructor, so each get() call
 * gives a new view model.
 */
package com.galbero.afg.main.menu.content.setting;

import com.galbero.afg.data.setting.ChannelDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelViewModel2_Factory implements Factory<ChannelViewModel2> {
  /**
   * Only the provider is kept here. The channel data source itself is requested each time get()
   * runs, not when this factory is constructed.
   */
  private final Provider<ChannelDataSource> channelDataSourceProvider;

  public ChannelViewModel2_Factory(Provider<ChannelDataSource> channelDataSourceProvider) {
    this.channelDataSourceProvider = channelDataSourceProvider;
  }

  @Override
  public ChannelViewModel2 get() {
    return newInstance(channelDataSourceProvider.get());
  }

  public static ChannelViewModel2_Factory create(
      Provider<ChannelDataSource> channelDataSourceProvider) {
    return new ChannelViewModel2_Factory(channelDataSourceProvider);
  }

  public static ChannelViewModel2 newInstance(ChannelDataSource channelDataSource) {
    return new ChannelViewModel2(channelDataSource);
  }
}
