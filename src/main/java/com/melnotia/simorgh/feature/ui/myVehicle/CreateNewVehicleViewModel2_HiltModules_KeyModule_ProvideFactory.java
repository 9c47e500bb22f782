/*
 * Supplies KeyModule's flag for CreateNewVehicleViewModel2 as a Factory of Boolean. The get method
 * and the static provide both return KeyModule.provide, which is true.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import dagger.internal.Factory;

public final class CreateNewVehicleViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateNewVehicleViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateNewVehicleViewModel2_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the single shared instance only on first use by create.
   */
  private static final class InstanceHolder {
    static final CreateNewVehicleViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateNewVehicleViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
