/*
 * Keeps TechnicalManagerImageListViewModel's class name as the string key of KeyModule's boolean
 * entry, beside a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

public final class TechnicalManagerImageListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TechnicalManagerImageListViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel";
}
