package com.melnotia.simorgh.feature.ui.driverInspection.archived;

public final class ArchivedDriverInspectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the binds key name; renaming or moving the class means changing both.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel";

  // Keeps a typed reference to the view model class named by the lazy class key.
  static ArchivedDriverInspectionViewModel keepFieldType;
}
