/*
 * Gives the VersionInfoViewModel class name as a string, the key of the KeyModule map entry.
 */
package com.melnotia.simorgh.core.ui.viewModel;

public final class VersionInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel";
    static VersionInfoViewModel keepFieldType;
}
