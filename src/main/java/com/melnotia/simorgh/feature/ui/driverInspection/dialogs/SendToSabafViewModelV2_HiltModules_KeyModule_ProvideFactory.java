/*
 * Serves KeyModule's flag for SendToSabafViewModelV2 as a Factory of Boolean. Both get and the
 * static provide return KeyModule.provide, which is true.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import dagger.internal.Factory;

public final class SendToSabafViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendToSabafViewModelV2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendToSabafViewModelV2_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the single shared instance only when create first reads it, so
   * repeated create calls return that same object.
   */
  private static final class InstanceHolder {
    static final SendToSabafViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendToSabafViewModelV2_HiltModules_KeyModule_ProvideFactory();
  }
}
