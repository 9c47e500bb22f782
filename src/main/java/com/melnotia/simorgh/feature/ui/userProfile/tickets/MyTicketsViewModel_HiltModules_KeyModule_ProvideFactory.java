/*
 * Supplies the Boolean map entry for the MyTicketsViewModel key. get and provide both return the
 * result of KeyModule.provide, which is true. create hands back one shared instance.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTicketsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the single instance until create first reads it.
  private static final class InstanceHolder {
    static final MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
