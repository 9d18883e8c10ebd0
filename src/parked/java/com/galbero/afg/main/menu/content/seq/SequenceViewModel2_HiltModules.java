/*
 * Hooks SequenceViewModel2 into Hilt using its fully qualified class name. KeyModule contributes
 * the name to a string set, while BindsModule binds the instance as a ViewModel under the
 * identical map key.
 */
package com.galbero.afg.main.menu.content.seq;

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
      return "com.galbero.afg.main.menu.content.seq.SequenceViewModel2";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal KeyModule's returned string, because both entries identify one view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.seq.SequenceViewModel2")
    public abstract ViewModel binds(SequenceViewModel2 vm);
  }
}
