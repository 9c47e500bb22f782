/*
 * Declares two Dagger modules that register TopAppBarViewModel under its class key. One binds the
 * instance into a ViewModel map, and the other adds a Boolean entry under the same key, so both
 * maps list this view model.
 */
package com.melnotia.simorgh.core.ui.component;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopAppBarViewModel_HiltModules {
  private TopAppBarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopAppBarViewModel.class)
    public abstract ViewModel binds(TopAppBarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopAppBarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
