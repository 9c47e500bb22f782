/*
 * Supplies the class-name string used as the key of KeyModule's lazy map entry, and the typed
 * field keeps the ViewModel class referenced.
 */
package com.melnotia.simorgh.login.ui.viewModels;

public final class LoginByPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginByPhoneNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel";
}
