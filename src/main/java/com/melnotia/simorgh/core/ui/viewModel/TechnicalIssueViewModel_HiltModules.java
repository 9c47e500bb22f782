/*
 * Declares two Dagger modules keyed by the TechnicalIssueViewModel class. BindsModule puts the
 * instance into a ViewModel map, and KeyModule adds a true entry under the same key to a Boolean
 * map, so both maps carry it.
 */
package com.melnotia.simorgh.core.ui.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TechnicalIssueViewModel_HiltModules {
  private TechnicalIssueViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TechnicalIssueViewModel.class)
    public abstract ViewModel binds(TechnicalIssueViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TechnicalIssueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
