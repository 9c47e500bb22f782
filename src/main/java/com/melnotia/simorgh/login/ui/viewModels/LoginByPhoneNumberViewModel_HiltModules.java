/*
 * Registers LoginByPhoneNumberViewModel in two Dagger map multibindings under its class key.
 * BindsModule maps the key to the injected instance as a ViewModel. KeyModule maps the same key to
 * true, letting the key set list this ViewModel without constructing it.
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
public final class LoginByPhoneNumberViewModel_HiltModules {
  private LoginByPhoneNumberViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginByPhoneNumberViewModel.class)
    public abstract ViewModel binds(
        LoginByPhoneNumberViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginByPhoneNumberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
