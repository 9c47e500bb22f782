/*
 * Supplies the Boolean marker for ForceUpdateViewModel: both get() and provide() forward to
 * KeyModule.provide(), which returns true.
 */
package com.melnotia.simorgh.core.ui.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "deprecation", "cast"})
public final class ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean>  {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForceUpdateViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialised only when create() first reads INSTANCE, giving one lazily
  // built instance that later calls share.
  private static final class InstanceHolder {
    static final ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
