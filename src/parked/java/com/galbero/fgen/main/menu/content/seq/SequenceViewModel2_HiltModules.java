/*
 * Registers SequenceViewModel2 with Dagger: KeyModule adds its full class name to a set of
 * strings, and BindsModule places the view model into a ViewModel map under that same name.
 */
package com.galbero.fgen.main.menu.content.seq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SequenceViewModel2_HiltModules {
  private SequenceViewModel2_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.main.menu.content.seq.SequenceViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string KeyModule.provide returns; if they differ, the set entry
     * and the map entry no longer name the same key.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.main.menu.content.seq.SequenceViewModel2")
    public abstract ViewModel binds(SequenceViewModel2 vm);
  }
}
