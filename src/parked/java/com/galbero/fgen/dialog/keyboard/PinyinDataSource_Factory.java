/*
 * A Dagger factory for PinyinDataSource: each get() asks the provider for a Context and builds a
 * new instance from it.
 */
package com.galbero.fgen.dialog.keyboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinyinDataSource_Factory implements Factory<PinyinDataSource> {
  private final Provider<Context> contextProvider;

  public PinyinDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinyinDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static PinyinDataSource_Factory create(Provider<Context> contextProvider) {
    return new PinyinDataSource_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the data source without going through a
   * Provider.
   */
  public static PinyinDataSource newInstance(Context context) {
    return new PinyinDataSource(context);
  }
}
