/*
 * Supplies KeyModule's constant true to Dagger as a Factory<Boolean>. create() always hands back
 * the single instance in InstanceHolder, which is created on first access. get() boxes provide(),
 * which just delegates to KeyModule.provide().
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import dagger.internal.Factory;

public final class MyVehicleDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyVehicleDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyVehicleDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyVehicleDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVehicleDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
