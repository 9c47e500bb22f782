/*
 * Holds the class name used as the lazy map key for the KeyModule entry, with a static field typed
 * as CameraWithFrameViewModel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class CameraWithFrameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel";
    /*package*/ static CameraWithFrameViewModel keepFieldType;
}
