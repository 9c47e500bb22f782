/*
 * Exposes the KeyModule boolean as a Dagger Factory: get() and the static provide() both delegate
 * to KeyModule.provide(), and create() returns one shared instance.
 */
package com.melnotia.simorgh.core.ui.viewModel;

import dagger.internal.Factory;

public final class VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return VersionInfoViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        /**
         * Built on first access to InstanceHolder, lazily through the JVM's class initialization.
         */
        static final VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
