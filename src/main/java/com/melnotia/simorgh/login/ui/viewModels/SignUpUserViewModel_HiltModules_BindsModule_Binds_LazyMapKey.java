/*
 * Holds the class name used as BindsModule's lazy map key, plus a field of that class's type.
 */
package com.melnotia.simorgh.login.ui.viewModels;

public final class SignUpUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.login.ui.viewModels.SignUpUserViewModel";

  static SignUpUserViewModel keepFieldType;
}
