/*
 * Supplies NetworkProfileAPI by passing the Retrofit from retrofitProvider to
 * ApiServiceModule.INSTANCE.provideNetworkProfileApi whenever get() is called.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNetworkProfileApiFactory implements Factory<NetworkProfileAPI> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceModule_ProvideNetworkProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkProfileAPI get() {
    // The Retrofit is resolved here on each call, not when the factory is created.
    return provideNetworkProfileApi(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkProfileApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNetworkProfileApiFactory(retrofitProvider);
  }

  public static NetworkProfileAPI provideNetworkProfileApi(Retrofit retrofit) {
    // checkNotNullFromProvides makes a null result from the module method throw, so callers of
    // get() never see null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkProfileApi(retrofit));
  }
}
