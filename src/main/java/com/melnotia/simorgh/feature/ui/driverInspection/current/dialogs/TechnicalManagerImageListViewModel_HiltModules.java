/*
 * Adds TechnicalManagerImageListViewModel, keyed lazily by its class, to two Dagger map
 * multibindings.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechnicalManagerImageListViewModel_HiltModules {
  private TechnicalManagerImageListViewModel_HiltModules() {
  }

  @dagger.Module
  abstract public static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TechnicalManagerImageListViewModel.class)
    public abstract ViewModel binds(TechnicalManagerImageListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TechnicalManagerImageListViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
