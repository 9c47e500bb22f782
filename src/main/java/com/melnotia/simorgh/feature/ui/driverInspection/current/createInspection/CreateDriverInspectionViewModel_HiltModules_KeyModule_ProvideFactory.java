/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Because that method returns true, get
 * always yields a boxed true.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection;

import dagger.internal.Factory;

public final class CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, which the JVM creates lazily when the holder class is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateDriverInspectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
