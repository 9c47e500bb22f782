/*
 * Registers ArchivedDriverInspectionDetailsViewModel with Hilt's view model maps under a lazy
 * class key. BindsModule puts the instance into a map of ViewModel, and KeyModule puts a flag into
 * a map of Boolean under the same key.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArchivedDriverInspectionDetailsViewModel_HiltModules {
  private ArchivedDriverInspectionDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ArchivedDriverInspectionDetailsViewModel.class)
    public abstract ViewModel binds(ArchivedDriverInspectionDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns true, so the entry carries no information beyond its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArchivedDriverInspectionDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
