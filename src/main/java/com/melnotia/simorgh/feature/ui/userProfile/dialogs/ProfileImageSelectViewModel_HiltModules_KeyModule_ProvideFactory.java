/*
 * Supplies the Boolean map entry for the ProfileImageSelectViewModel key. get and provide both
 * return KeyModule.provide, which is true. create returns one shared instance rather than a new
 * factory each time.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  // The holder class is first loaded when create reads it, so the single instance is built at that
  // point.
  private static final class InstanceHolder {
    static final ProfileImageSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileImageSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
