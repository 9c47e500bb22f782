/*
 * Binds SelectMyCurrentTechnicalInspectionViewModel into two Dagger map multibindings keyed lazily
 * by its class: one mapping to ViewModel, one to boolean.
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
public final class SelectMyCurrentTechnicalInspectionViewModel_HiltModules {
  private SelectMyCurrentTechnicalInspectionViewModel_HiltModules() {
  }

  @dagger.Module
  abstract public static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectMyCurrentTechnicalInspectionViewModel.class)
    public abstract ViewModel binds(SelectMyCurrentTechnicalInspectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectMyCurrentTechnicalInspectionViewModel.class)
    public static boolean provide() {
      // The boolean is always true; only the key carries meaning.
      return true;
    }
  }
}
