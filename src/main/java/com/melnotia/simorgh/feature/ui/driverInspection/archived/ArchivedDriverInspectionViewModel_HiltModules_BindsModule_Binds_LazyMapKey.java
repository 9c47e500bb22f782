package com.melnotia.simorgh.feature.ui.driverInspection.archived;

public final class ArchivedDriverInspectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name for the lazy key lookup to match.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionViewModel";

  // Keeps a typed reference to the view model class named by the lazy class key.
  static ArchivedDriverInspectionViewModel keepFieldType;
}
