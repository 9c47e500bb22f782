/*
 * Declares two Dagger modules keyed by DeleteVehicleConfirmViewModel. BindsModule maps the view
 * model as a ViewModel. KeyModule maps a boolean flag under the same lazy class key in a separate
 * map.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeleteVehicleConfirmViewModel_HiltModules {
  private DeleteVehicleConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteVehicleConfirmViewModel.class)
    public abstract ViewModel binds(DeleteVehicleConfirmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteVehicleConfirmViewModel.class)
    public static boolean provide() {
      // Returns the same true value as every other key module here.
      return true;
    }
  }
}
