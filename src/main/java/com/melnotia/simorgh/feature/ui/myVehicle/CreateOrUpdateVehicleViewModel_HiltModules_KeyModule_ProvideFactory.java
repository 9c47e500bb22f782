/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. create() always returns the
 * one instance held in InstanceHolder, which the JVM initializes on first access. get() boxes the
 * result of provide(), which only delegates to KeyModule.provide().
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import dagger.internal.Factory;

public final class CreateOrUpdateVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateOrUpdateVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateOrUpdateVehicleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateOrUpdateVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateOrUpdateVehicleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
