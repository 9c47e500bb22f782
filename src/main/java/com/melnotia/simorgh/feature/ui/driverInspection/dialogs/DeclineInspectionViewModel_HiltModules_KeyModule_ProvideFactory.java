/*
 * Exposes KeyModule's constant true through a Dagger Factory of Boolean. create returns one
 * instance from InstanceHolder, which is initialized once when first accessed. get boxes provide's
 * result, and provide forwards to KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeclineInspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeclineInspectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeclineInspectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeclineInspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeclineInspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
