/*
 * Registers SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel in two Dagger
 * multibinding maps, both keyed lazily by its class. BindsModule supplies the view model under
 * that key as a ViewModel, and KeyModule supplies true under the same key. Each holder class has
 * only a private constructor and is never instantiated.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_HiltModules {
  private SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel.class)
    public abstract ViewModel binds(
        SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
