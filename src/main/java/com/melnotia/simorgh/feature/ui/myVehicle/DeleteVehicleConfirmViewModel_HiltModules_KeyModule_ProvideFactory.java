/*
 * Provides KeyModule's flag for DeleteVehicleConfirmViewModel as a Factory of Boolean. Both get
 * and the static provide forward to KeyModule.provide, which returns true.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import dagger.internal.Factory;

public final class DeleteVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteVehicleConfirmViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The one shared factory lives in this holder and is built the first time create reads it.
   */
  private static final class InstanceHolder {
    static final DeleteVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteVehicleConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
