/*
 * Builds NetworkProfileHelperImpl by passing the profile API from the stored provider into its
 * constructor. A new helper results from each get() call, and the API is not checked for null.
 */
package com.melnotia.simorgh.core.network.retrofit.api.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkProfileHelperImpl_Factory implements Factory<NetworkProfileHelperImpl> {
  private final Provider<NetworkProfileAPI> networkProfileApiProvider;

  private NetworkProfileHelperImpl_Factory(
      Provider<NetworkProfileAPI> networkProfileApiProvider) {
    this.networkProfileApiProvider = networkProfileApiProvider;
  }

  @Override
  public NetworkProfileHelperImpl get() {
    return newInstance(networkProfileApiProvider.get());
  }

  public static NetworkProfileHelperImpl_Factory create(
      Provider<NetworkProfileAPI> networkProfileApiProvider) {
    return new NetworkProfileHelperImpl_Factory(networkProfileApiProvider);
  }

  public static NetworkProfileHelperImpl newInstance(NetworkProfileAPI networkProfileApi) {
    // Direct construction means every call returns a fresh helper around the given API.
    return new NetworkProfileHelperImpl(networkProfileApi);
  }
}
