/*
 * Holds the class-name string that keys BindsModule's entry for SendToSabafViewModelV2, plus a
 * field of that type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SendToSabafViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey {
  static SendToSabafViewModelV2 keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModelV2";
}
