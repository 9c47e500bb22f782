/*
 * Exposes KeyModule's true flag for SendToSabafViewModel as a Factory of Boolean. Both get and the
 * static provide forward to KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import dagger.internal.Factory;

public final class SendToSabafViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendToSabafViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendToSabafViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the one shared instance until create first refers to it.
   */
  private static final class InstanceHolder {
    static final SendToSabafViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendToSabafViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
