/*
 * Registers MyTicketsViewModel in two maps under one lazy class key. BindsModule adds the view
 * model to the ViewModel map. KeyModule adds a true flag to a Boolean map under the same key.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyTicketsViewModel_HiltModules {
  private MyTicketsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyTicketsViewModel.class)
    public abstract ViewModel binds(MyTicketsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyTicketsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
