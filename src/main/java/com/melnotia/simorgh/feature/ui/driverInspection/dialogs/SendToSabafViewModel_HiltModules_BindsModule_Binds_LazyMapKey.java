/*
 * Keeps the class name of SendToSabafViewModel as the string key for BindsModule's map entry.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

public final class SendToSabafViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SendToSabafViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafViewModel";
}
