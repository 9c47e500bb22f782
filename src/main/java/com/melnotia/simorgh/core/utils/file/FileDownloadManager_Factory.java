/*
 * Builds FileDownloadManager instances for Dagger from a repository provider and a Context
 * provider. create() wraps the two providers, and each get() asks both for values and passes them
 * to newInstance(), which calls the constructor.
 */
package com.melnotia.simorgh.core.utils.file;

import android.content.Context;

import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileDownloadManager_Factory implements Factory<FileDownloadManager> {
    private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

    private final Provider<Context> contextProvider;

    private FileDownloadManager_Factory(
            Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
            Provider<Context> contextProvider) {
        this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FileDownloadManager get() {
        // Providers are read on every call, not at construction, so their own scoping decides
        // whether values repeat; this factory caches nothing.
        return newInstance(globalNetworkRepositoryProvider.get(), contextProvider.get());
    }

    public static FileDownloadManager_Factory create(
            Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
            Provider<Context> contextProvider) {
        return new FileDownloadManager_Factory(globalNetworkRepositoryProvider, contextProvider);
    }

    /**
     * Static, so code already holding both dependencies can build a manager without a factory.
     */
    public static FileDownloadManager newInstance(
            GlobalNetworkRepository globalNetworkRepository, Context context) {
        return new FileDownloadManager(globalNetworkRepository, context);
    }
}
