/*
 * Declares two Dagger modules keyed by CreateNewVehicleViewModel2. BindsModule enters the view
 * model as a ViewModel in one map. KeyModule enters a true boolean in a second map under the same
 * lazy class key.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateNewVehicleViewModel2_HiltModules {
  private CreateNewVehicleViewModel2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateNewVehicleViewModel2.class)
    public abstract ViewModel binds(CreateNewVehicleViewModel2 vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateNewVehicleViewModel2.class)
    public static boolean provide() {
      // The value is constant; the entry's key is what identifies this view model.
      return true;
    }
  }
}
