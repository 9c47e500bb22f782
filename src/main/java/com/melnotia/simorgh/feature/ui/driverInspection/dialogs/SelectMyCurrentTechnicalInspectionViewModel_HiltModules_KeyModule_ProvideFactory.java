/*
 * Hands out KeyModule's constant true as a Dagger Factory of Boolean. create returns the one
 * instance stored in InstanceHolder, which is created the first time that nested class is used.
 * get autoboxes provide's value, and provide only calls KeyModule.provide, so the result is always
 * true.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectMyCurrentTechnicalInspectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
