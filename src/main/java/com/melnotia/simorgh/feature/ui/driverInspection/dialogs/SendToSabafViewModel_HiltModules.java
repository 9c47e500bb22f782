/*
 * Declares two Dagger modules keyed by SendToSabafViewModel. BindsModule enters the view model
 * into a map of ViewModel. KeyModule enters a boolean into a second map under the same lazy class
 * key.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendToSabafViewModel_HiltModules {
  private SendToSabafViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendToSabafViewModel.class)
    public abstract ViewModel binds(SendToSabafViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendToSabafViewModel.class)
    public static boolean provide() {
      // Always true; each of these key modules returns the same constant.
      return true;
    }
  }
}
