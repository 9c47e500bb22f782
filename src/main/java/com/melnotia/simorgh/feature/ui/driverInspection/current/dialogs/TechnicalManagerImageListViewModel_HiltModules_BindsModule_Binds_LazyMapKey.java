/*
 * Stores TechnicalManagerImageListViewModel's full class name as the string key of its BindsModule
 * entry, beside a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

public final class TechnicalManagerImageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TechnicalManagerImageListViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.TechnicalManagerImageListViewModel";
}
