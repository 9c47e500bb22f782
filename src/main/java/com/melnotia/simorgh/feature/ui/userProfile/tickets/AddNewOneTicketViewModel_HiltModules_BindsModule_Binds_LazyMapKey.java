/*
 * Holds the fully qualified AddNewOneTicketViewModel name, used as the string key for the
 * BindsModule map entry.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewOneTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketViewModel";

  static AddNewOneTicketViewModel keepFieldType;
}
