/*
 * Registers VersionInfoViewModel with Dagger through two map multibindings keyed lazily by its
 * class: KeyModule adds a boolean entry marking the key, BindsModule adds the instance as a
 * ViewModel.
 */
package com.melnotia.simorgh.core.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VersionInfoViewModel_HiltModules {
  private VersionInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VersionInfoViewModel.class)
    public static boolean provide() {
      // The value is always true, so the entry's class key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VersionInfoViewModel.class)
    public abstract ViewModel binds(VersionInfoViewModel vm);
  }
}
