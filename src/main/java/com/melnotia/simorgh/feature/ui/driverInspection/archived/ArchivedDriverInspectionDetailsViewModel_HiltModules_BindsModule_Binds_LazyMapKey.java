package com.melnotia.simorgh.feature.ui.driverInspection.archived;

public final class ArchivedDriverInspectionDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, because the lazy key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsViewModel";

  // Keeps a typed reference to the view model class named by the lazy class key.
  static ArchivedDriverInspectionDetailsViewModel keepFieldType;
}
