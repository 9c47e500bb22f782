/*
 * Registers CameraWithFrameViewModel in two Dagger multibinding maps under the same lazy class
 * key. BindsModule maps that key to the ViewModel, exposed as a ViewModel, and KeyModule maps the
 * same key to the constant true. The private constructors stop any of these holders from being
 * instantiated.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CameraWithFrameViewModel_HiltModules {
    private CameraWithFrameViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        @LazyClassKey(CameraWithFrameViewModel.class)
        @Binds
        @IntoMap
        public abstract ViewModel binds(CameraWithFrameViewModel viewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @LazyClassKey(CameraWithFrameViewModel.class)
        @Provides
        @IntoMap
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
