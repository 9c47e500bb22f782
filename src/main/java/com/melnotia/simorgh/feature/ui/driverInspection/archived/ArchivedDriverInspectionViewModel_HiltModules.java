/*
 * Registers ArchivedDriverInspectionViewModel with Hilt's view model maps. BindsModule maps the
 * lazy class key to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArchivedDriverInspectionViewModel_HiltModules {
  private ArchivedDriverInspectionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ArchivedDriverInspectionViewModel.class)
    public abstract ViewModel binds(ArchivedDriverInspectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Because the value is the constant true, the entry's only content is its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArchivedDriverInspectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
