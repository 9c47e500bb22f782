/*
 * Builds NetworkDriverInspectionHelperImpl by passing the driver-inspection API from the stored
 * provider straight to the implementation's constructor. No module method or null check is
 * involved. get() builds a new helper each call, while newInstance serves callers that already
 * hold the API.
 */
package com.melnotia.simorgh.core.network.retrofit.api.driverInspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkDriverInspectionHelperImpl_Factory implements Factory<NetworkDriverInspectionHelperImpl> {
  private final Provider<NetworkDriverInspectionAPI> networkDriverInspectionApiProvider;

  private NetworkDriverInspectionHelperImpl_Factory(
      Provider<NetworkDriverInspectionAPI> networkDriverInspectionApiProvider) {
    this.networkDriverInspectionApiProvider = networkDriverInspectionApiProvider;
  }

  @Override
  public NetworkDriverInspectionHelperImpl get() {
    // The API is fetched from the provider on each call before the helper is constructed.
    return newInstance(networkDriverInspectionApiProvider.get());
  }

  public static NetworkDriverInspectionHelperImpl_Factory create(
      Provider<NetworkDriverInspectionAPI> networkDriverInspectionApiProvider) {
    return new NetworkDriverInspectionHelperImpl_Factory(networkDriverInspectionApiProvider);
  }

  public static NetworkDriverInspectionHelperImpl newInstance(
      NetworkDriverInspectionAPI networkDriverInspectionApi) {
    // Calls the constructor directly, so every call yields a distinct object.
    return new NetworkDriverInspectionHelperImpl(networkDriverInspectionApi);
  }
}
