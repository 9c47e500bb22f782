/*
 * Registers MyVehicleDetailsViewModel in two Dagger map multibindings keyed by its class through
 * @LazyClassKey. BindsModule maps that key to the view model as a ViewModel, and KeyModule maps
 * the same key to the constant true.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyVehicleDetailsViewModel_HiltModules {
  private MyVehicleDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyVehicleDetailsViewModel.class)
    public abstract ViewModel binds(MyVehicleDetailsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyVehicleDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
