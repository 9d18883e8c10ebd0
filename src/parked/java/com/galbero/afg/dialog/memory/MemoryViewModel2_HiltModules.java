/*
 * Two Dagger modules register MemoryViewModel2 with Hilt's ViewModel lookup: BindsModule adds it
 * to a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of keys.
 */
package com.galbero.afg.dialog.memory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemoryViewModel2_HiltModules {
  private MemoryViewModel2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.dialog.memory.MemoryViewModel2")
    public abstract ViewModel binds(MemoryViewModel2 viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above, or the key set and the ViewModel map will not match.
      return "com.galbero.afg.dialog.memory.MemoryViewModel2";
    }
  }
}
