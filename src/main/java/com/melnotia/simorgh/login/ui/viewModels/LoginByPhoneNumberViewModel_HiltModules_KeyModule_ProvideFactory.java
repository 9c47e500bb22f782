/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. create() hands out one shared instance,
 * and get() returns the constant true boxed.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import dagger.internal.Factory;

public final class LoginByPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginByPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginByPhoneNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create() call, through class initialization, which the JVM
   * performs once.
   */
  private static final class InstanceHolder {
    static final LoginByPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
