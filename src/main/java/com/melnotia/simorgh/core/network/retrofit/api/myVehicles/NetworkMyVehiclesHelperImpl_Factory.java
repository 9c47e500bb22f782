/*
 * Builds NetworkMyVehiclesHelperImpl by handing the vehicles API from the stored provider to its
 * constructor. Every get() call produces a new helper, and newInstance offers the same
 * construction for an API already in hand.
 */
package com.melnotia.simorgh.core.network.retrofit.api.myVehicles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkMyVehiclesHelperImpl_Factory implements Factory<NetworkMyVehiclesHelperImpl> {
  private final Provider<NetworkMyVehiclesAPI> networkMyVehiclesAPIProvider;

  private NetworkMyVehiclesHelperImpl_Factory(
      Provider<NetworkMyVehiclesAPI> networkMyVehiclesAPIProvider) {
    this.networkMyVehiclesAPIProvider = networkMyVehiclesAPIProvider;
  }

  @Override
  public NetworkMyVehiclesHelperImpl get() {
    // Resolves the API from the provider before constructing, on every call.
    return newInstance(networkMyVehiclesAPIProvider.get());
  }

  public static NetworkMyVehiclesHelperImpl_Factory create(
      Provider<NetworkMyVehiclesAPI> networkMyVehiclesAPIProvider) {
    return new NetworkMyVehiclesHelperImpl_Factory(networkMyVehiclesAPIProvider);
  }

  public static NetworkMyVehiclesHelperImpl newInstance(NetworkMyVehiclesAPI networkMyVehiclesAPI) {
    return new NetworkMyVehiclesHelperImpl(networkMyVehiclesAPI);
  }
}
