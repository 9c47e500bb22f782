/*
 * Gives BindsModule's lazy map entry its key as a class-name string, while the typed field keeps
 * the ViewModel class referenced.
 */
package com.melnotia.simorgh.login.ui.dialogs;

public final class ChangePersonToDriverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangePersonToDriverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melnotia.simorgh.login.ui.dialogs.ChangePersonToDriverViewModel";
}
