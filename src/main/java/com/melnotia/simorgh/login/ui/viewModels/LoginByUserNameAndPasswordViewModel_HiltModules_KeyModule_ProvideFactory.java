/*
 * Adapts KeyModule.provide() to a Dagger Factory<Boolean>. create() always returns a single shared
 * instance, and get() boxes the constant true.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import dagger.internal.Factory;

public final class LoginByUserNameAndPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginByUserNameAndPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginByUserNameAndPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily when create() first loads this holder class, and JVM class
   * initialization guarantees it runs once.
   */
  private static final class InstanceHolder {
    static final LoginByUserNameAndPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByUserNameAndPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
