/*
 * Registers SignUpUserViewModel with Dagger through two modules. BindsModule puts the view model
 * into a map of ViewModel keyed by its class, using a lazy class key. KeyModule puts true into a
 * boolean map under that same key.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignUpUserViewModel_HiltModules {
  private SignUpUserViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SignUpUserViewModel.class)
    public abstract ViewModel binds(SignUpUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SignUpUserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
