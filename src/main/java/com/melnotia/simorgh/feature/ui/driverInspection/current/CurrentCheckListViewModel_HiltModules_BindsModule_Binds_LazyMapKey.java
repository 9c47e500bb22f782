/*
 * Holds the class name that serves as the lazy map key for the BindsModule entry, with a static
 * field typed as CurrentCheckListViewModel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class CurrentCheckListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListViewModel";
    /*package*/ static CurrentCheckListViewModel keepFieldType;
}
