/*
 * Builds ProfileNetworkRepository objects for injection, resolving a NetworkProfileHelper from the
 * provider saved by create and forwarding it through newInstance to the constructor.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileNetworkRepository_Factory implements Factory<ProfileNetworkRepository> {
  private final Provider<NetworkProfileHelper> networkProfileHelperProvider;

  private ProfileNetworkRepository_Factory(
      Provider<NetworkProfileHelper> networkProfileHelperProvider) {
    this.networkProfileHelperProvider = networkProfileHelperProvider;
  }

  @Override
  public ProfileNetworkRepository get() {
    // Deferring the helper lookup to get means create never touches the provider, and resolution
    // happens once per requested repository.
    return newInstance(networkProfileHelperProvider.get());
  }

  public static ProfileNetworkRepository_Factory create(
      Provider<NetworkProfileHelper> networkProfileHelperProvider) {
    return new ProfileNetworkRepository_Factory(networkProfileHelperProvider);
  }

  public static ProfileNetworkRepository newInstance(
      NetworkProfileHelper networkProfileHelper) {
    return new ProfileNetworkRepository(networkProfileHelper);
  }
}
