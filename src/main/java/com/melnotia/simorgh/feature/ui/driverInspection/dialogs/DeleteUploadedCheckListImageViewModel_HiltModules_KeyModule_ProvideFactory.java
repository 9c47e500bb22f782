/*
 * Provides KeyModule's constant true as a Dagger Factory of Boolean. create always returns the
 * single instance kept in InstanceHolder, which the JVM sets up once on first access. get boxes
 * the boolean from provide, and provide just delegates to KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteUploadedCheckListImageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
