package com.melnotia.simorgh;

/**
 * Holds the class key name used by the lazy class key provision of MainActivityViewModel.
 */
public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainActivityViewModel keepFieldType;

  /**
   * Must equal MainActivityViewModel's fully qualified name, since the key is held as text.
   */
  public static String lazyClassKeyName = "com.melnotia.simorgh.MainActivityViewModel";
}
