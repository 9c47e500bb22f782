package com.melnotia.simorgh.feature.ui.userProfile;

/**
 * A generated key for Hilt-generated ViewModel map key.
 */
public final class UserProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserProfileEditViewModel keepFieldType;

  /**
   * Must stay equal to UserProfileEditViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditViewModel";
}
