/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry, plus a
 * static field typed as MyCurrentDriverInspectionCheckListViewModel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class MyCurrentDriverInspectionCheckListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionCheckListViewModel";
    /*package*/ static MyCurrentDriverInspectionCheckListViewModel keepFieldType;
}
