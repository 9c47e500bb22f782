/*
 * Registers MyCurrentDriverInspectionCheckListViewModel in two Dagger multibinding maps keyed
 * lazily by its class. BindsModule maps the key to the ViewModel, exposed as a ViewModel, and
 * KeyModule maps the same key to true. The private constructors prevent instantiation of these
 * holders.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyCurrentDriverInspectionCheckListViewModel_HiltModules {
    private MyCurrentDriverInspectionCheckListViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        @LazyClassKey(MyCurrentDriverInspectionCheckListViewModel.class)
        @Binds
        @IntoMap
        public abstract ViewModel binds(MyCurrentDriverInspectionCheckListViewModel viewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @LazyClassKey(MyCurrentDriverInspectionCheckListViewModel.class)
        @Provides
        @IntoMap
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
