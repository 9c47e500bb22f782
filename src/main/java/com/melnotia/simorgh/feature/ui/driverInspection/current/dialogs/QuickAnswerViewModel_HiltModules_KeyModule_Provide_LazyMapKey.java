/*
 * Holds QuickAnswerViewModel's class name as the lazy key of KeyModule's boolean entry, with a
 * field typed by that class.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

public final class QuickAnswerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static QuickAnswerViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerViewModel";
}
