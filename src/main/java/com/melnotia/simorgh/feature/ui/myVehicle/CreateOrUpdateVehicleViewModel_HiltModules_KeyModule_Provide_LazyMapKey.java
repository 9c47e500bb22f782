package com.melnotia.simorgh.feature.ui.myVehicle;

public final class CreateOrUpdateVehicleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The typed field keeps the class reachable, so its name matches the string below.
   */
  static CreateOrUpdateVehicleViewModel keepFieldType;

  /**
   * Fully qualified class name used as the lazy class key for {@code CreateOrUpdateVehicleViewModel}.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.CreateOrUpdateVehicleViewModel";
}
