/*
 * Holds the fully qualified ProfileImageSelectViewModel name, used as the string key for the
 * BindsModule map entry.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileImageSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectViewModel";

  static ProfileImageSelectViewModel keepFieldType;
}
