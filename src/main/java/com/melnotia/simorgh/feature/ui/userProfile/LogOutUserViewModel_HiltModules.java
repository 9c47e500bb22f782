/*
 * Registers LogOutUserViewModel in multibinding maps under a lazy class key. BindsModule puts the
 * injected instance, typed as ViewModel, into a map of view models, and KeyModule puts a true
 * entry into a Boolean map under the same key.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogOutUserViewModel_HiltModules {
  private LogOutUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LogOutUserViewModel.class)
    public abstract ViewModel binds(LogOutUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LogOutUserViewModel.class)
    public static boolean provide() {
      // The constant true never varies, so the key is the only part of this entry that tells
      // entries apart.
      return true;
    }
  }
}
