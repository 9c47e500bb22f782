/*
 * Holds DeleteVehicleConfirmViewModel's class name as the string key for BindsModule's map entry.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

public final class DeleteVehicleConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeleteVehicleConfirmViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.myVehicle.DeleteVehicleConfirmViewModel";
}
