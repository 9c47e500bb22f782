/*
 * Holds DeleteVehicleConfirmViewModel's class name as the string key for KeyModule's map entry.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

public final class DeleteVehicleConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteVehicleConfirmViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel";
}
