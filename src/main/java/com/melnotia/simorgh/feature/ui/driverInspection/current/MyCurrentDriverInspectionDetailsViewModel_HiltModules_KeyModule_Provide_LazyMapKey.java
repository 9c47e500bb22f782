/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry, plus a
 * static field typed as MyCurrentDriverInspectionDetailsViewModel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class MyCurrentDriverInspectionDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionDetailsViewModel";
    /*package*/ static MyCurrentDriverInspectionDetailsViewModel keepFieldType;
}
