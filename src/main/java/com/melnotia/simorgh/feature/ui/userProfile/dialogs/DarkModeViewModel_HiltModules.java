/*
 * Registers DarkModeViewModel in two maps under the same lazy class key. BindsModule puts the view
 * model itself into the ViewModel map. KeyModule puts a true flag into a Boolean map, so the class
 * key appears in both.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DarkModeViewModel_HiltModules {
  private DarkModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DarkModeViewModel.class)
    public abstract ViewModel binds(DarkModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DarkModeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
