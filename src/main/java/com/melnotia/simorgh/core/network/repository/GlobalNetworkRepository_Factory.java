/*
 * Builds GlobalNetworkRepository objects on demand, taking a NetworkGlobalHelper from the stored
 * provider in get and handing it to newInstance, which calls the constructor.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalNetworkRepository_Factory implements Factory<GlobalNetworkRepository> {
  private final Provider<NetworkGlobalHelper> networkGlobalHelperProvider;

  private GlobalNetworkRepository_Factory(
      Provider<NetworkGlobalHelper> networkGlobalHelperProvider) {
    this.networkGlobalHelperProvider = networkGlobalHelperProvider;
  }

  @Override
  public GlobalNetworkRepository get() {
    // A new repository is made per call, since nothing is cached in this factory.
    return newInstance(networkGlobalHelperProvider.get());
  }

  public static GlobalNetworkRepository_Factory create(
      Provider<NetworkGlobalHelper> networkGlobalHelperProvider) {
    // Each create call returns a separate factory bound to the given provider.
    return new GlobalNetworkRepository_Factory(networkGlobalHelperProvider);
  }

  public static GlobalNetworkRepository newInstance(NetworkGlobalHelper networkGlobalHelper) {
    return new GlobalNetworkRepository(networkGlobalHelper);
  }
}
