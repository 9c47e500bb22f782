/*
 * Declares two Dagger modules keyed by MyVehiclesViewModel. BindsModule adds the view model to a
 * map of ViewModel. KeyModule adds a true flag under the same lazy class key in a second map.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyVehiclesViewModel_HiltModules {
  private MyVehiclesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyVehiclesViewModel.class)
    public abstract ViewModel binds(MyVehiclesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyVehiclesViewModel.class)
    public static boolean provide() {
      // The flag is constant; only the key differs between view models.
      return true;
    }
  }
}
