/*
 * Holds the fully qualified DarkModeViewModel name, used as the string key for the KeyModule map
 * entry.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DarkModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeViewModel";

  static DarkModeViewModel keepFieldType;
}
