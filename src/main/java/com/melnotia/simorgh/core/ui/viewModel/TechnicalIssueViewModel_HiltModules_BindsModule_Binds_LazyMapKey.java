/*
 * Pairs the TechnicalIssueViewModel class-name key string with a static field typed to that class,
 * which is never assigned.
 */
package com.melnotia.simorgh.core.ui.viewModel;

@SuppressWarnings("deprecation")
public final class TechnicalIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel";

  static TechnicalIssueViewModel keepFieldType;
}
