package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs;

public final class SelectVehicleLoaderBSViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs.SelectVehicleLoaderBSViewModel";

  /**
   * Never assigned here, so it stays null; it only references the ViewModel type.
   */
  static SelectVehicleLoaderBSViewModel keepFieldType;
}
