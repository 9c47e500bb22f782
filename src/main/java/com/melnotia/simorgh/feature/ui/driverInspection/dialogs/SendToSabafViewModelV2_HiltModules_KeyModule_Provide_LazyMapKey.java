/*
 * Holds the class-name string that keys KeyModule's entry for SendToSabafViewModelV2, plus a field
 * of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SendToSabafViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey {
  static SendToSabafViewModelV2 keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2";
}
