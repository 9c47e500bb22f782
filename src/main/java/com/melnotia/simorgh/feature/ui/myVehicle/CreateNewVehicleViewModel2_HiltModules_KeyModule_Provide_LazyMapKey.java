/*
 * Stores the class-name string that keys KeyModule's entry for CreateNewVehicleViewModel2,
 * alongside a field of that type.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

public final class CreateNewVehicleViewModel2_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateNewVehicleViewModel2 keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.CreateNewVehicleViewModel2";
}
