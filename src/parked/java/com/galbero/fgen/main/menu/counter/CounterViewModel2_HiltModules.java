/*
 * Registers CounterViewModel2 with Dagger through two modules. BindsModule puts the view model
 * into a map of ViewModel bindings under its fully qualified class name. KeyModule adds the same
 * name to a set of strings. The two string literals must stay identical for the map entry and the
 * set entry to match.
 */
package com.galbero.fgen.main.menu.counter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CounterViewModel2_HiltModules {
  private CounterViewModel2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.counter.CounterViewModel2")
    public abstract ViewModel binds(CounterViewModel2 vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.counter.CounterViewModel2";
    }
  }
}
