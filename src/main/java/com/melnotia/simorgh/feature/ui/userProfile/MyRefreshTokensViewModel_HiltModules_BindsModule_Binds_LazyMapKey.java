package com.melnotia.simorgh.feature.ui.userProfile;

/**
 * A generated key for Hilt-generated ViewModel map key.
 */
public final class MyRefreshTokensViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyRefreshTokensViewModel keepFieldType;

  /**
   * Must stay equal to MyRefreshTokensViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensViewModel";
}
