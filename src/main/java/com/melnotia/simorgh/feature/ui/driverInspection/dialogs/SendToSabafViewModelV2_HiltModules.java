/*
 * Declares two Dagger modules that add SendToSabafViewModelV2 to class-keyed maps. BindsModule
 * maps the view model as a ViewModel, and KeyModule maps a boolean under the same lazy class key.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendToSabafViewModelV2_HiltModules {
  private SendToSabafViewModelV2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendToSabafViewModelV2.class)
    public abstract ViewModel binds(SendToSabafViewModelV2 vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendToSabafViewModelV2.class)
    public static boolean provide() {
      // The flag is true for every registration, so its value carries no per-class information.
      return true;
    }
  }
}
