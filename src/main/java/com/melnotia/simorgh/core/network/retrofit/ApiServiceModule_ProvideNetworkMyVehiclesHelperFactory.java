/*
 * Supplies NetworkMyVehiclesHelper: get() obtains a NetworkMyVehiclesHelperImpl from its provider
 * and passes it to ApiServiceModule.INSTANCE.provideNetworkMyVehiclesHelper, so the interface is
 * bound to what that module method returns.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelper;
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideNetworkMyVehiclesHelperFactory implements Factory<NetworkMyVehiclesHelper> {
  /**
   * Provider of the NetworkMyVehiclesHelperImpl; it is asked once per get(), so a new
   * implementation arrives each time unless its own binding is scoped.
   */
  private final Provider<NetworkMyVehiclesHelperImpl> networkMyVehiclesAPIHelperImplProvider;

  private ApiServiceModule_ProvideNetworkMyVehiclesHelperFactory(
      Provider<NetworkMyVehiclesHelperImpl> networkMyVehiclesAPIHelperImplProvider) {
    this.networkMyVehiclesAPIHelperImplProvider = networkMyVehiclesAPIHelperImplProvider;
  }

  @Override
  public NetworkMyVehiclesHelper get() {
    return provideNetworkMyVehiclesHelper(networkMyVehiclesAPIHelperImplProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkMyVehiclesHelperFactory create(
      Provider<NetworkMyVehiclesHelperImpl> networkMyVehiclesAPIHelperImplProvider) {
    return new ApiServiceModule_ProvideNetworkMyVehiclesHelperFactory(networkMyVehiclesAPIHelperImplProvider);
  }

  public static NetworkMyVehiclesHelper provideNetworkMyVehiclesHelper(
      NetworkMyVehiclesHelperImpl networkMyVehiclesHelperImpl) {
    // checkNotNullFromProvides throws if the module method returns null, which keeps this binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkMyVehiclesHelper(networkMyVehiclesHelperImpl));
  }
}
