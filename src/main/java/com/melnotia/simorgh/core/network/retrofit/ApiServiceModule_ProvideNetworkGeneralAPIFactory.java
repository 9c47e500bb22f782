/*
 * Supplies NetworkGlobalAPI: get() pulls a Retrofit from retrofitProvider and passes it to
 * ApiServiceModule.INSTANCE.provideNetworkGeneralAPI, whose non-null result is returned.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideNetworkGeneralAPIFactory implements Factory<NetworkGlobalAPI> {
  /**
   * Which Retrofit arrives here, and whether it is shared, is set by the provider passed to
   * create(), not by this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceModule_ProvideNetworkGeneralAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkGlobalAPI get() {
    return provideNetworkGeneralAPI(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideNetworkGeneralAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideNetworkGeneralAPIFactory(retrofitProvider);
  }

  public static NetworkGlobalAPI provideNetworkGeneralAPI(Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkGeneralAPI(retrofit));
  }
}
