/*
 * Registers MyRefreshTokensViewModel in multibinding maps under a lazy class key. BindsModule
 * places the injected instance, typed as ViewModel, into a view model map, and KeyModule places a
 * true value into a Boolean map under the same key.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyRefreshTokensViewModel_HiltModules {
  private MyRefreshTokensViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyRefreshTokensViewModel.class)
    public abstract ViewModel binds(MyRefreshTokensViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyRefreshTokensViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so only the key distinguishes this entry.
      return true;
    }
  }
}
