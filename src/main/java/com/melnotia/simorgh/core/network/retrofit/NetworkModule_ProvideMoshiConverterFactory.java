/*
 * Wraps a Moshi provider and turns each Moshi instance it yields into a Retrofit
 * MoshiConverterFactory through NetworkModule. The result is rejected if it is null. Unlike the
 * input-free factories, every create() call allocates a new factory bound to the given provider.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideMoshiConverterFactory implements Factory<MoshiConverterFactory> {
  /**
   * Holds the provider itself rather than a Moshi value, so resolution is deferred until get().
   */
  private final Provider<Moshi> moshiBuilderProvider;

  private NetworkModule_ProvideMoshiConverterFactory(Provider<Moshi> moshiBuilderProvider) {
    this.moshiBuilderProvider = moshiBuilderProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // Moshi is requested from the provider on every call, not captured when the factory is built.
    return provideMoshiConverter(moshiBuilderProvider.get());
  }

  public static NetworkModule_ProvideMoshiConverterFactory create(
      Provider<Moshi> moshiBuilderProvider) {
    return new NetworkModule_ProvideMoshiConverterFactory(moshiBuilderProvider);
  }

  public static MoshiConverterFactory provideMoshiConverter(Moshi moshiBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshiConverter(moshiBuilder));
  }
}
