/*
 * Builds NetworkGlobalHelperImpl by passing the global API taken from the stored provider to its
 * constructor. Each get() returns a new helper, and no null check is made on the API.
 */
package com.melnotia.simorgh.core.network.retrofit.api.general;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkGlobalHelperImpl_Factory implements Factory<NetworkGlobalHelperImpl> {
  private final Provider<NetworkGlobalAPI> networkGlobalAPIProvider;

  private NetworkGlobalHelperImpl_Factory(Provider<NetworkGlobalAPI> networkGlobalAPIProvider) {
    this.networkGlobalAPIProvider = networkGlobalAPIProvider;
  }

  @Override
  public NetworkGlobalHelperImpl get() {
    // The provider is queried every time, so helper and API are both resolved per call.
    return newInstance(networkGlobalAPIProvider.get());
  }

  public static NetworkGlobalHelperImpl_Factory create(
      Provider<NetworkGlobalAPI> networkGlobalAPIProvider) {
    return new NetworkGlobalHelperImpl_Factory(networkGlobalAPIProvider);
  }

  public static NetworkGlobalHelperImpl newInstance(NetworkGlobalAPI networkGlobalAPI) {
    return new NetworkGlobalHelperImpl(networkGlobalAPI);
  }
}
