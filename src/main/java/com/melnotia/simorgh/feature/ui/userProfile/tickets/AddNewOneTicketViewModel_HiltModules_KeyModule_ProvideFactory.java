/*
 * Supplies the Boolean map entry for the AddNewOneTicketViewModel key. get and provide both return
 * the result of KeyModule.provide, which is true. create always returns one shared instance.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewOneTicketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddNewOneTicketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddNewOneTicketViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is built when the holder class is first loaded, which happens inside
  // create.
  private static final class InstanceHolder {
    static final AddNewOneTicketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNewOneTicketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
