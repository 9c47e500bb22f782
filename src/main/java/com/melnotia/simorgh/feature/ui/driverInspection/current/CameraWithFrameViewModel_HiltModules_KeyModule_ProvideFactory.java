/*
 * Exposes KeyModule.provide(), which always returns true, as a Dagger Factory of Boolean. create()
 * returns one shared instance kept in a nested holder class, which the JVM initializes once, on
 * first access, without explicit locking.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import dagger.internal.Factory;

public final class CameraWithFrameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CameraWithFrameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CameraWithFrameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CameraWithFrameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraWithFrameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
