/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean. That method returns true, so get always
 * gives a boxed true.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs;

import dagger.internal.Factory;

public final class SelectCompanyBSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectCompanyBSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance, which the JVM builds lazily the first time the holder class
    // is initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectCompanyBSViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectCompanyBSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCompanyBSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
