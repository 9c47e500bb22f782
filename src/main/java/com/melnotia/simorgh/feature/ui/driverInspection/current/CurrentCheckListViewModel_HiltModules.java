/*
 * Registers CurrentCheckListViewModel in two Dagger multibinding maps under one lazy class key.
 * BindsModule maps the key to the ViewModel, typed as ViewModel, and KeyModule maps it to the
 * constant true. Private constructors keep the module holders from being instantiated.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CurrentCheckListViewModel_HiltModules {
    private CurrentCheckListViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        @LazyClassKey(CurrentCheckListViewModel.class)
        @Binds
        @IntoMap
        public abstract ViewModel binds(CurrentCheckListViewModel viewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @LazyClassKey(CurrentCheckListViewModel.class)
        @Provides
        @IntoMap
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
