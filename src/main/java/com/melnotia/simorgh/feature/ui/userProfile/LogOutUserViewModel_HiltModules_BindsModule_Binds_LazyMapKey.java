package com.melnotia.simorgh.feature.ui.userProfile;

/**
 * A generated key for Hilt-generated ViewModel map key.
 */
public final class LogOutUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LogOutUserViewModel keepFieldType;

  /**
   * Must stay equal to LogOutUserViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.LogOutUserViewModel";
}
