/*
 * Stores the fully qualified class name of the bottom sheet view model, which is the lazy map key
 * for the BindsModule ViewModel binding.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SelectCompanyCreateDriverInspectionBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SelectCompanyCreateDriverInspectionBottomSheetViewModel";

  static SelectCompanyCreateDriverInspectionBottomSheetViewModel keepFieldType;
}
