/*
 * Supplies, as a Dagger Factory of Boolean, the value that KeyModule.provide adds to the
 * class-keyed map for MyCurrentDriverInspectionViewModel, through one shared instance with no
 * state.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import dagger.internal.Factory;

public final class MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive returned by provide is autoboxed to a Boolean here.
    return provide();
  }

  public static MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which the JVM creates once when the holder class is
    // first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyCurrentDriverInspectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
