/*
 * Registers TriggerViewModel through two Dagger modules. BindsModule binds the view model into a
 * map of ViewModel keyed by its fully qualified class name. KeyModule contributes the same name to
 * a set of strings.
 */
package com.galbero.afg.main.menu.content.trigger;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TriggerViewModel_HiltModules {
  private TriggerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.afg.main.menu.content.trigger.TriggerViewModel")
    public abstract ViewModel binds(TriggerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the @StringKey on BindsModule.binds, so that the set entry and
      // the map key name one view model.
      return "com.galbero.afg.main.menu.content.trigger.TriggerViewModel";
    }
  }
}
