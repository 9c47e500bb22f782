/*
 * Records DeclineInspectionViewModel's full class name as the string key of its BindsModule entry,
 * beside a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class DeclineInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeclineInspectionViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionViewModel";
}
