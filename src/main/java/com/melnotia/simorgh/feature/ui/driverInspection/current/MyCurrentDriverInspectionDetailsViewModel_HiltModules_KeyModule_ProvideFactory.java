/*
 * Adapts KeyModule.provide(), which always returns true, to Dagger's Factory of Boolean. create()
 * takes no arguments and returns one shared instance held in a nested holder class. The JVM
 * creates that instance once, on first access, with no explicit locking.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import dagger.internal.Factory;

public final class MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyCurrentDriverInspectionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
