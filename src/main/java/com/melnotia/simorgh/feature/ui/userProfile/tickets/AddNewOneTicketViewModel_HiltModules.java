/*
 * Registers AddNewOneTicketViewModel in two maps under one lazy class key. BindsModule adds the
 * view model to the ViewModel map. KeyModule adds a true flag to a Boolean map under the same
 * class.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddNewOneTicketViewModel_HiltModules {
  private AddNewOneTicketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddNewOneTicketViewModel.class)
    public abstract ViewModel binds(AddNewOneTicketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddNewOneTicketViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
