/*
 * BindsModule maps the fully qualified UtilityViewModel2 name to the view model in a ViewModel
 * map, and KeyModule adds that same name to a string set. The two strings must match for a key to
 * reach its map entry. Private constructors stop instantiation.
 */
package com.galbero.fgen.dialog.utility;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UtilityViewModel2_HiltModules {
  private UtilityViewModel2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.galbero.fgen.dialog.utility.UtilityViewModel2")
    public abstract ViewModel binds(UtilityViewModel2 viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.galbero.fgen.dialog.utility.UtilityViewModel2";
    }
  }
}
