/*
 * Supplies KeyModule's true flag for MyVehiclesViewModel as a Factory of Boolean. The get method
 * and the static provide both delegate to KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import dagger.internal.Factory;

public final class MyVehiclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyVehiclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyVehiclesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the single instance lazily, on the first create call.
   */
  private static final class InstanceHolder {
    static final MyVehiclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVehiclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
