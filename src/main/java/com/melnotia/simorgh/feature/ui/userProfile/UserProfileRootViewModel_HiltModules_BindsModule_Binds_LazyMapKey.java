package com.melnotia.simorgh.feature.ui.userProfile;

/**
 * A generated key for Hilt-generated ViewModel map key.
 */
public final class UserProfileRootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserProfileRootViewModel keepFieldType;

  /**
   * Must stay equal to UserProfileRootViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootViewModel";
}
