/*
 * Records, as a string, the class name that keys SelectMyCurrentTechnicalInspectionViewModel's
 * lazy map entry, next to a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SelectMyCurrentTechnicalInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectMyCurrentTechnicalInspectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel";
}
