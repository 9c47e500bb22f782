/*
 * Keeps MyVehiclesViewModel's class name as the string key for BindsModule's entry.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

public final class MyVehiclesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyVehiclesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel";
}
