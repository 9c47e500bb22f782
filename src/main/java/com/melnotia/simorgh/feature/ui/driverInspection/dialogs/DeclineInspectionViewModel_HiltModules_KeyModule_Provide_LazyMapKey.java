/*
 * Records DeclineInspectionViewModel's class name as the string key of KeyModule's boolean entry,
 * next to a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class DeclineInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeclineInspectionViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel";
}
