/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean. create returns a single instance
 * held by InstanceHolder, which the JVM initializes once on first use. get autoboxes what provide
 * returns, and provide simply forwards to KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechnicalManagerImageListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TechnicalManagerImageListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TechnicalManagerImageListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TechnicalManagerImageListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechnicalManagerImageListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
