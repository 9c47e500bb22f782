/*
 * Declares two Dagger modules that register SelectCompanyBSViewModel under one LazyClassKey.
 * KeyModule maps the class to true, and BindsModule maps it to the view model as a ViewModel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectCompanyBSViewModel_HiltModules {
  private SelectCompanyBSViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    @Provides
    @IntoMap
    @LazyClassKey(SelectCompanyBSViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Has no body: Dagger routes the ViewModel map entry to the existing SelectCompanyBSViewModel
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectCompanyBSViewModel.class)
    public abstract ViewModel binds(SelectCompanyBSViewModel vm);
  }
}
