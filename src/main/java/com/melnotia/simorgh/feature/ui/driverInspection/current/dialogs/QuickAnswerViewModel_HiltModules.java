/*
 * Registers QuickAnswerViewModel under its own class key in two Dagger map multibindings: the view
 * model itself in a map of ViewModel values, and a boolean in a separate map.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAnswerViewModel_HiltModules {
  private QuickAnswerViewModel_HiltModules() {
  }

  @dagger.Module
  abstract public static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuickAnswerViewModel.class)
    public abstract ViewModel binds(QuickAnswerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuickAnswerViewModel.class)
    public static boolean provide() {
      // The value carries no information beyond being true; having the key in the map is what
      // counts.
      return true;
    }
  }
}
