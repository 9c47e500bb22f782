/*
 * Holds the TopAppBarViewModel class name used as the Boolean map's key, plus a field typed to
 * that class.
 */
package com.melnotia.simorgh.core.ui.component;

@SuppressWarnings("deprecation")
public final class TopAppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.core.ui.component.TopAppBarViewModel";

  static TopAppBarViewModel keepFieldType;
}
