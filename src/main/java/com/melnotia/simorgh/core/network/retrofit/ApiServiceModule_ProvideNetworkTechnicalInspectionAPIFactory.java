/*
 * Supplies NetworkDriverInspectionAPI: get() takes a Retrofit from retrofitProvider and passes it
 * to ApiServiceModule.INSTANCE.provideNetworkTechnicalInspectionAPI, whose result is returned
 * after a null check.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNetworkTechnicalInspectionAPIFactory implements Factory<NetworkDriverInspectionAPI> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceModule_ProvideNetworkTechnicalInspectionAPIFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkDriverInspectionAPI get() {
    // The provider is consulted on every get(), so this factory keeps no Retrofit or API instance
    // of its own.
    return provideNetworkTechnicalInspectionAPI(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkTechnicalInspectionAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNetworkTechnicalInspectionAPIFactory(retrofitProvider);
  }

  public static NetworkDriverInspectionAPI provideNetworkTechnicalInspectionAPI(Retrofit retrofit) {
    // checkNotNullFromProvides throws when the module method returns null, so the binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkTechnicalInspectionAPI(retrofit));
  }
}
