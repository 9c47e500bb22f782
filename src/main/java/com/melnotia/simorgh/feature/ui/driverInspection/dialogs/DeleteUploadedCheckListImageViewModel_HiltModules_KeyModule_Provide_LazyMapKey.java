/*
 * Holds DeleteUploadedCheckListImageViewModel's class name as the string key for KeyModule's
 * boolean entry, together with a field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class DeleteUploadedCheckListImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteUploadedCheckListImageViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeleteUploadedCheckListImageViewModel";
}
