/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. create() always returns the
 * single instance held in InstanceHolder, which the JVM creates on first access. get() boxes
 * provide(), which only delegates to KeyModule.provide().
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import dagger.internal.Factory;

public final class ProfileImageSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileImageSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileImageSelectViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileImageSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileImageSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
