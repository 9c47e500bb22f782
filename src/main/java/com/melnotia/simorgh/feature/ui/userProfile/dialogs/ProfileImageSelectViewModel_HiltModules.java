/*
 * Registers ProfileImageSelectViewModel in two maps under one lazy class key. BindsModule puts the
 * view model into the ViewModel map. KeyModule puts a true flag into a Boolean map under the same
 * class.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileImageSelectViewModel_HiltModules {
  private ProfileImageSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileImageSelectViewModel.class)
    public abstract ViewModel binds(ProfileImageSelectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileImageSelectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
