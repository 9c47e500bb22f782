/*
 * Contributes DeleteUploadedCheckListImageViewModel, under a lazy class key, to a Dagger map of
 * ViewModel values and to a map of booleans.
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
public final class DeleteUploadedCheckListImageViewModel_HiltModules {
  private DeleteUploadedCheckListImageViewModel_HiltModules() {
  }

  @dagger.Module
  abstract public static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteUploadedCheckListImageViewModel.class)
    public abstract ViewModel binds(DeleteUploadedCheckListImageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteUploadedCheckListImageViewModel.class)
    public static boolean provide() {
      // Always true; the key's presence is the information.
      return true;
    }
  }
}
