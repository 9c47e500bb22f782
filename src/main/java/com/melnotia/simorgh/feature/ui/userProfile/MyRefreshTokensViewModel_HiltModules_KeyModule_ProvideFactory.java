/*
 * Exposes KeyModule's constant true for MyRefreshTokensViewModel as a Factory<Boolean>. create
 * hands back a single instance held by a lazily loaded holder class, and get and provide both
 * return KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import dagger.internal.Factory;

public final class MyRefreshTokensViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyRefreshTokensViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyRefreshTokensViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyRefreshTokensViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyRefreshTokensViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
