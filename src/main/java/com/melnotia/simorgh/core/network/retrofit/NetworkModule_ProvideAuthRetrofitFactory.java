/*
 * Supplies the Retrofit produced by NetworkModule.INSTANCE.provideAuthRetrofit: get() draws an
 * OkHttpClient and a MoshiConverterFactory from its two providers and passes both to that module
 * method, returning the non-null result.
 */
package com.melnotia.simorgh.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterProvider;

  private NetworkModule_ProvideAuthRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterProvider = moshiConverterProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider is called before the
    // MoshiConverterFactory provider; both providers are called again on each get().
    return provideAuthRetrofit(okHttpClientProvider.get(), moshiConverterProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(okHttpClientProvider, moshiConverterProvider);
  }

  public static Retrofit provideAuthRetrofit(OkHttpClient okHttpClient,
      MoshiConverterFactory moshiConverterFactory) {
    // checkNotNullFromProvides throws if the module method returns null, so no consumer of this
    // Retrofit binding receives null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthRetrofit(okHttpClient, moshiConverterFactory));
  }
}
