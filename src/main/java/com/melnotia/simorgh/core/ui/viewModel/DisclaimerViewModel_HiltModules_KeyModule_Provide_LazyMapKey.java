/*
 * Holds the DisclaimerViewModel class name used as the marker map key, beside a field typed to
 * that class.
 */
package com.melnotia.simorgh.core.ui.viewModel;

@SuppressWarnings("deprecation")
public final class DisclaimerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel";

  static DisclaimerViewModel keepFieldType;
}
