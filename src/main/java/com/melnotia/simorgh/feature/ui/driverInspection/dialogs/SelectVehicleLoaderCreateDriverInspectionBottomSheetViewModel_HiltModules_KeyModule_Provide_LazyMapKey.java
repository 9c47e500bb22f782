/*
 * Carries the fully qualified class name of the vehicle loader view model, serving as the lazy map
 * key for its KeyModule boolean binding.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel";

  static SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel keepFieldType;
}
