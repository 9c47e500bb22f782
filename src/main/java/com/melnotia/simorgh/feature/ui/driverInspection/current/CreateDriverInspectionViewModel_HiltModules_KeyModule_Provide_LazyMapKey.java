/*
 * Holds the fully qualified view model class name, used as the lazy map key for the KeyModule
 * boolean entry.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class CreateDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.current.CreateDriverInspectionViewModel";

  static CreateDriverInspectionViewModel keepFieldType;
}
