/*
 * Creates LoginNetworkRepository objects by resolving a NetworkLoginHelper from a provider at get
 * time and passing it to the repository constructor through newInstance.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginNetworkRepository_Factory implements Factory<LoginNetworkRepository> {
  private final Provider<NetworkLoginHelper> networkLoginHelperProvider;

  private LoginNetworkRepository_Factory(Provider<NetworkLoginHelper> networkLoginHelperProvider) {
    this.networkLoginHelperProvider = networkLoginHelperProvider;
  }

  @Override
  public LoginNetworkRepository get() {
    // Calling get twice builds two repositories; any sharing of the helper comes from the
    // provider, not from this factory.
    return newInstance(networkLoginHelperProvider.get());
  }

  public static LoginNetworkRepository_Factory create(
      Provider<NetworkLoginHelper> networkLoginHelperProvider) {
    return new LoginNetworkRepository_Factory(networkLoginHelperProvider);
  }

  /**
   * Usable without a provider when the helper is already in hand.
   */
  public static LoginNetworkRepository newInstance(NetworkLoginHelper networkLoginHelper) {
    return new LoginNetworkRepository(networkLoginHelper);
  }
}
