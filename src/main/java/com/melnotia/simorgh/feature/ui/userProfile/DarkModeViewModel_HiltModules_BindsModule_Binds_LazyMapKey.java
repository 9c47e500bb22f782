package com.melnotia.simorgh.feature.ui.userProfile;

public final class DarkModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the class reachable, so its name matches the string below.
   */
  static DarkModeViewModel keepFieldType;

  /**
   * Fully qualified class name used as the lazy class key for {@code DarkModeViewModel}.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.DarkModeViewModel";
}
