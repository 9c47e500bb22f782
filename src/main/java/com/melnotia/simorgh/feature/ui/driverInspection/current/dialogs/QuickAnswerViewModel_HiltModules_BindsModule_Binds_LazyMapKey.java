/*
 * Holds the string class name that keys QuickAnswerViewModel's lazy map binding, plus a field
 * typed with that class.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

public final class QuickAnswerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuickAnswerViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel";
}
