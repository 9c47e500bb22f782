package com.melnotia.simorgh.feature.ui.driverInspection.archived;

public final class ArchivedDriverInspectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the binds key name, so both change together if the view model is renamed or moved.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel";

  // Keeps a typed reference to the view model class named by the lazy class key.
  static ArchivedDriverInspectionDetailsViewModel keepFieldType;
}
