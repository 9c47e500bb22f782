/*
 * Supplies NetworkMyVehiclesAPI: get() takes a Retrofit from retrofitProvider and hands it to
 * ApiServiceModule.INSTANCE.provideNetworkMyVehiclesAPI, returning the checked result.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNetworkMyVehiclesAPIFactory implements Factory<NetworkMyVehiclesAPI> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceModule_ProvideNetworkMyVehiclesAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkMyVehiclesAPI get() {
    return provideNetworkMyVehiclesAPI(retrofitProvider.get());
  }

  /**
   * Factories are obtained only through this method, because the private constructor blocks direct
   * instantiation.
   */
  public static ApiServiceModule_ProvideNetworkMyVehiclesAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNetworkMyVehiclesAPIFactory(retrofitProvider);
  }

  public static NetworkMyVehiclesAPI provideNetworkMyVehiclesAPI(Retrofit retrofit) {
    // The static form lets a caller that already holds a Retrofit get the same null-checked result
    // without a provider; a null from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkMyVehiclesAPI(retrofit));
  }
}
