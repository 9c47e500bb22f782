/*
 * Keeps SelectMyCurrentTechnicalInspectionViewModel's full class name as the string key of its
 * BindsModule map entry, alongside a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SelectMyCurrentTechnicalInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectMyCurrentTechnicalInspectionViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectMyCurrentTechnicalInspectionViewModel";
}
