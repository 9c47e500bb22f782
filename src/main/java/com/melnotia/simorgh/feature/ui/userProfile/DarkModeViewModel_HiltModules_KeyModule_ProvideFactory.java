/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. create() always returns the
 * one instance in InstanceHolder, built on first access. get() boxes provide(), which only
 * delegates to KeyModule.provide().
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import dagger.internal.Factory;

public final class DarkModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DarkModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DarkModeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DarkModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DarkModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
