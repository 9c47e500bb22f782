/*
 * Supplies the Boolean key-map entry for ArchivedDriverInspectionDetailsViewModel as a Dagger
 * Factory. get delegates to KeyModule.provide, which always returns true, so one shared instance
 * can serve every caller.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived;

import dagger.internal.Factory;

public final class ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArchivedDriverInspectionDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the singleton until create first touches it, and class
   * initialization makes that lazy setup thread-safe.
   */
  private static final class InstanceHolder {
    static final ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
