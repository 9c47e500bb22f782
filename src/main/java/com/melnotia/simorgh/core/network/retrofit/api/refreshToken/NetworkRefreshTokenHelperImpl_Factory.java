/*
 * Builds NetworkRefreshTokenHelperImpl objects for Dagger. It takes a NetworkRefreshTokenAPI from
 * the stored provider on each get() and hands it to the constructor through newInstance.
 */
package com.melnotia.simorgh.core.network.retrofit.api.refreshToken;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkRefreshTokenHelperImpl_Factory implements Factory<NetworkRefreshTokenHelperImpl> {
  private final Provider<NetworkRefreshTokenAPI> networkApiProvider;

  private NetworkRefreshTokenHelperImpl_Factory(Provider<NetworkRefreshTokenAPI> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public NetworkRefreshTokenHelperImpl get() {
    // Each call asks the provider again and constructs a fresh helper, so any reuse depends on how
    // the caller scopes this factory.
    return newInstance(networkApiProvider.get());
  }

  public static NetworkRefreshTokenHelperImpl_Factory create(
      Provider<NetworkRefreshTokenAPI> networkApiProvider) {
    return new NetworkRefreshTokenHelperImpl_Factory(networkApiProvider);
  }

  public static NetworkRefreshTokenHelperImpl newInstance(NetworkRefreshTokenAPI networkApi) {
    return new NetworkRefreshTokenHelperImpl(networkApi);
  }
}
