/*
 * Builds NetworkLoginHelperImpl from a login API supplied by the stored provider. Each get()
 * constructs a new helper without any null check.
 */
package com.melnotia.simorgh.core.network.retrofit.api.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkLoginHelperImpl_Factory implements Factory<NetworkLoginHelperImpl> {
  private final Provider<NetworkLoginAPI> networkApiProvider;

  private NetworkLoginHelperImpl_Factory(Provider<NetworkLoginAPI> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public NetworkLoginHelperImpl get() {
    return newInstance(networkApiProvider.get());
  }

  public static NetworkLoginHelperImpl_Factory create(Provider<NetworkLoginAPI> networkApiProvider) {
    return new NetworkLoginHelperImpl_Factory(networkApiProvider);
  }

  public static NetworkLoginHelperImpl newInstance(NetworkLoginAPI networkApi) {
    // Construction happens directly here, so callers holding an API bypass the provider.
    return new NetworkLoginHelperImpl(networkApi);
  }
}
