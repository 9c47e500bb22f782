/*
 * Supplies NetworkRefreshTokenAPI: get() draws a Retrofit from retrofitProvider and hands it to
 * ApiServiceModule.INSTANCE.provideNetworkRefreshTokenApi, returning the null-checked result.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNetworkRefreshTokenApiFactory implements Factory<NetworkRefreshTokenAPI> {
  /**
   * Which Retrofit instance is used here depends entirely on the provider passed to create().
   */
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceModule_ProvideNetworkRefreshTokenApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkRefreshTokenAPI get() {
    return provideNetworkRefreshTokenApi(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkRefreshTokenApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNetworkRefreshTokenApiFactory(retrofitProvider);
  }

  public static NetworkRefreshTokenAPI provideNetworkRefreshTokenApi(Retrofit retrofit) {
    // A null from the module method causes checkNotNullFromProvides to throw instead of returning.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkRefreshTokenApi(retrofit));
  }
}
