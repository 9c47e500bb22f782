/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. get boxes the constant true, and
 * create always returns the single shared instance.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import dagger.internal.Factory;

public final class CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateDriverInspectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building the instance until create first reads it, and relies on JVM
   * class initialization to make that happen only once.
   */
  private static final class InstanceHolder {
    static final CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
