/*
 * Registers LoginByUserNameAndPasswordViewModel in two Dagger map multibindings keyed by its
 * class. BindsModule maps the key to the injected instance as a ViewModel. KeyModule maps the same
 * key to true, so the key set names this ViewModel without creating it.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module that registers the ViewModel in Hilt's {@link dagger.multibindings.IntoMap}
 * bindings.
 */
public final class LoginByUserNameAndPasswordViewModel_HiltModules {
  private LoginByUserNameAndPasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginByUserNameAndPasswordViewModel.class)
    public abstract ViewModel binds(
        LoginByUserNameAndPasswordViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginByUserNameAndPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
