/*
 * Serves KeyModule's constant true as a Dagger Factory of Boolean. create hands back one shared
 * instance from InstanceHolder, which is built when that holder is first touched. get boxes the
 * value from provide, which only forwards to KeyModule.provide.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAnswerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickAnswerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickAnswerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuickAnswerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickAnswerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
