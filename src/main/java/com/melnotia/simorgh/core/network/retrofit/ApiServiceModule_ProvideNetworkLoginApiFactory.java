/*
 * Supplies NetworkLoginAPI by giving the Retrofit from retrofitProvider to
 * ApiServiceModule.INSTANCE.provideNetworkLoginApi on each get() call and returning its result.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNetworkLoginApiFactory implements Factory<NetworkLoginAPI> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceModule_ProvideNetworkLoginApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkLoginAPI get() {
    // The Retrofit is fetched when get() runs rather than in create(), so building this factory
    // does not build Retrofit.
    return provideNetworkLoginApi(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkLoginApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNetworkLoginApiFactory(retrofitProvider);
  }

  public static NetworkLoginAPI provideNetworkLoginApi(Retrofit retrofit) {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkLoginApi(retrofit));
  }
}
