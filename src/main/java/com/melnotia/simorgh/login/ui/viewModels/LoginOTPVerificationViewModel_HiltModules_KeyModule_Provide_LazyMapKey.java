/*
 * Holds the class-name string key for KeyModule's lazy map entry, and the typed field keeps the
 * ViewModel class referenced.
 */
package com.melnotia.simorgh.login.ui.viewModels;

public final class LoginOTPVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginOTPVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.login.ui.viewModels.LoginOTPVerificationViewModel";
}
