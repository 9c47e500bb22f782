/*
 * Registers CreateDriverInspectionViewModel in two Dagger multibinding maps, each keyed lazily by
 * its class. BindsModule binds the view model as a ViewModel entry, and KeyModule maps the same
 * class key to true. The holder classes have only private constructors and are never instantiated.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateDriverInspectionViewModel_HiltModules {
  private CreateDriverInspectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateDriverInspectionViewModel.class)
    public abstract ViewModel binds(CreateDriverInspectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateDriverInspectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
