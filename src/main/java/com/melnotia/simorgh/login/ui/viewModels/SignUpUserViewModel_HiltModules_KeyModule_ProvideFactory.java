/*
 * Supplies KeyModule's boolean to Dagger. Both get and provide delegate to KeyModule.provide.
 * create returns one shared instance kept in a nested holder class, which the JVM initializes on
 * first access.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import dagger.internal.Factory;

public final class SignUpUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpUserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SignUpUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
