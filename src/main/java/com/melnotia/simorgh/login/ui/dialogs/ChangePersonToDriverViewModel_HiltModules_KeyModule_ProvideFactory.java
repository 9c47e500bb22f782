/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() always returns one shared
 * instance, and get() boxes the constant true.
 */
package com.melnotia.simorgh.login.ui.dialogs;

import dagger.internal.Factory;

public final class ChangePersonToDriverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangePersonToDriverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangePersonToDriverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization runs that exactly once.
   */
  private static final class InstanceHolder {
    static final ChangePersonToDriverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePersonToDriverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
