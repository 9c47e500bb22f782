/*
 * Wraps KeyModule.provide(), which returns true, as a Dagger Factory of Boolean. create() returns
 * a single shared instance from a nested holder class that the JVM initializes once, on first
 * access, without explicit locking.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import dagger.internal.Factory;

public final class CurrentCheckListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrentCheckListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrentCheckListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CurrentCheckListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentCheckListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
