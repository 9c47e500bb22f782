/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. create returns one shared instance that
 * the holder class builds on first use, and both get and the static provide delegate to
 * KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import dagger.internal.Factory;

public final class LogOutUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LogOutUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LogOutUserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LogOutUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogOutUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
