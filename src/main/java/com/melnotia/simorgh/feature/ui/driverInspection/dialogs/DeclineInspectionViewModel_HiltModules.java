/*
 * Places DeclineInspectionViewModel in two Dagger map multibindings, using its class as a lazy
 * key.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeclineInspectionViewModel_HiltModules {
  private DeclineInspectionViewModel_HiltModules() {
  }

  @dagger.Module
  abstract public static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method has no body; it tells Dagger to reuse the view model's injectable
     * binding as a ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeclineInspectionViewModel.class)
    public abstract ViewModel binds(DeclineInspectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeclineInspectionViewModel.class)
    public static boolean provide() {
      // Constant true; the entry exists only to mark the key.
      return true;
    }
  }
}
