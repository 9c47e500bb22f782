/*
 * Creates RefreshTokenNetworkRepository objects: create keeps a provider of
 * NetworkRefreshTokenHelper, and every get asks it for a helper and hands that to newInstance,
 * which calls the repository constructor.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshTokenNetworkRepository_Factory implements Factory<RefreshTokenNetworkRepository> {
  private final Provider<NetworkRefreshTokenHelper> userRefreshTokenHelperProvider;

  private RefreshTokenNetworkRepository_Factory(
      Provider<NetworkRefreshTokenHelper> userRefreshTokenHelperProvider) {
    this.userRefreshTokenHelperProvider = userRefreshTokenHelperProvider;
  }

  @Override
  public RefreshTokenNetworkRepository get() {
    // Since the helper is resolved per call, each get returns a new repository, and this factory
    // keeps no state besides the provider.
    return newInstance(userRefreshTokenHelperProvider.get());
  }

  public static RefreshTokenNetworkRepository_Factory create(
      Provider<NetworkRefreshTokenHelper> userRefreshTokenHelperProvider) {
    return new RefreshTokenNetworkRepository_Factory(userRefreshTokenHelperProvider);
  }

  public static RefreshTokenNetworkRepository newInstance(
      NetworkRefreshTokenHelper userRefreshTokenHelper) {
    return new RefreshTokenNetworkRepository(userRefreshTokenHelper);
  }
}
