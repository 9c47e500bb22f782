/*
 * Keeps MyVehiclesViewModel's class name as the string key for KeyModule's entry.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

public final class MyVehiclesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyVehiclesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesViewModel";
}
