/*
 * Dagger Factory for the Boolean key entry of ArchivedDriverInspectionViewModel. get and provide
 * both lead to KeyModule.provide. create always returns the one held instance, since the factory
 * keeps no state.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived;

import dagger.internal.Factory;

public final class ArchivedDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArchivedDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArchivedDriverInspectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the shared instance lazily, the first time create is called.
   */
  private static final class InstanceHolder {
    static final ArchivedDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchivedDriverInspectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
