/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean. Because provide returns true, get
 * always returns a boxed true.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs;

import dagger.internal.Factory;

public final class SelectVehicleBSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectVehicleBSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single shared instance, created by the JVM on first access to the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectVehicleBSViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectVehicleBSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectVehicleBSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
