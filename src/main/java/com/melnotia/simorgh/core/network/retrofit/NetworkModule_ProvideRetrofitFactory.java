/*
 * Produces the Retrofit instance by fetching an OkHttpClient and a MoshiConverterFactory from
 * providers at get() time and passing both to NetworkModule. It consumes the same types that the
 * client and converter factories in this package produce.
 */
package com.melnotia.simorgh.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterProvider;

  private NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterProvider = moshiConverterProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the converter, and both are requested again on each call.
    return provideRetrofit(okHttpClientProvider.get(), moshiConverterProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, moshiConverterProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient,
      MoshiConverterFactory moshiConverter) {
    // A null Retrofit from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, moshiConverter));
  }
}
