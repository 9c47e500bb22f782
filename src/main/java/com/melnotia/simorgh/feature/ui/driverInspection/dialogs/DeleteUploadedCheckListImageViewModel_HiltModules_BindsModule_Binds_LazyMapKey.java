/*
 * Holds DeleteUploadedCheckListImageViewModel's full class name as the string key of the
 * BindsModule entry, together with a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class DeleteUploadedCheckListImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeleteUploadedCheckListImageViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel";
}
