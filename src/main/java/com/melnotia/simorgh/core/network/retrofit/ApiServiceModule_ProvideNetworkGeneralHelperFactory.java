/*
 * Supplies NetworkGlobalHelper: each get() fetches a NetworkGlobalHelperImpl and routes it through
 * ApiServiceModule.INSTANCE.provideNetworkGeneralHelper, so code that injects the interface
 * receives whatever that module method returns for the implementation.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelper;
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideNetworkGeneralHelperFactory implements Factory<NetworkGlobalHelper> {
  /**
   * Holds the provider of NetworkGlobalHelperImpl; it is queried once per get() and not at
   * construction.
   */
  private final Provider<NetworkGlobalHelperImpl> networkGeneralAPIHelperImplProvider;

  private ApiServiceModule_ProvideNetworkGeneralHelperFactory(
      Provider<NetworkGlobalHelperImpl> networkGeneralAPIHelperImplProvider) {
    this.networkGeneralAPIHelperImplProvider = networkGeneralAPIHelperImplProvider;
  }

  @Override
  public NetworkGlobalHelper get() {
    return provideNetworkGeneralHelper(networkGeneralAPIHelperImplProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkGeneralHelperFactory create(
      Provider<NetworkGlobalHelperImpl> networkGeneralAPIHelperImplProvider) {
    return new ApiServiceModule_ProvideNetworkGeneralHelperFactory(networkGeneralAPIHelperImplProvider);
  }

  public static NetworkGlobalHelper provideNetworkGeneralHelper(
      NetworkGlobalHelperImpl networkGlobalHelperImpl) {
    // checkNotNullFromProvides turns a null module result into a thrown exception, which keeps the
    // interface binding non-null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkGeneralHelper(networkGlobalHelperImpl));
  }
}
