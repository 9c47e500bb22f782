/*
 * Holds the class name used as the lazy map key for the BindsModule entry, with a static field
 * typed as CameraWithFrameViewModel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

public final class CameraWithFrameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.driverInspection.current.CameraWithFrameViewModel";
    /*package*/ static CameraWithFrameViewModel keepFieldType;
}
