/*
 * Registers ProfileImageSelectViewModel in two Dagger map multibindings keyed by its class through
 * @LazyClassKey. BindsModule maps that key to the view model as a ViewModel, and KeyModule maps
 * the same key to the constant true.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileImageSelectViewModel_HiltModules {
  private ProfileImageSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileImageSelectViewModel.class)
    public abstract ViewModel binds(ProfileImageSelectViewModel viewModel);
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
