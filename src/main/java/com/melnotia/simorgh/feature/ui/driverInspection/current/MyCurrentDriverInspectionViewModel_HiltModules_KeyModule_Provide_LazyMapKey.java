package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class MyCurrentDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionViewModel";

  /**
   * Never assigned here, so it stays null; it only references the ViewModel type.
   */
  static MyCurrentDriverInspectionViewModel keepFieldType;
}
