/*
 * Registers MemoryViewModel2 with Hilt through two Dagger modules. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings. Private constructors keep either module from being instantiated.
 */
package com.galbero.fgen.dialog.memory;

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
    @StringKey("com.galbero.fgen.dialog.memory.MemoryViewModel2")
    public abstract ViewModel binds(MemoryViewModel2 vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.dialog.memory.MemoryViewModel2";
    }
  }
}
