package com.melnotia.simorgh.feature.ui.myVehicle;

public final class MyVehicleDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the class reachable, so its name matches the string below.
   */
  static MyVehicleDetailsViewModel keepFieldType;

  /**
   * Fully qualified class name used as the lazy class key for {@code MyVehicleDetailsViewModel}.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.MyVehicleDetailsViewModel";
}
