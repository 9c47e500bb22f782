/*
 * Builds ConvertJWTBody objects for Dagger: get() takes a Moshi from the stored provider and
 * passes it to newInstance, so each call constructs a new ConvertJWTBody.
 */
package com.melnotia.simorgh.core.network.responseModel.util;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConvertJWTBody_Factory implements Factory<ConvertJWTBody> {
  private final Provider<Moshi> moshiBuilderProvider;

  private ConvertJWTBody_Factory(Provider<Moshi> moshiBuilderProvider) {
    this.moshiBuilderProvider = moshiBuilderProvider;
  }

  @Override
  public ConvertJWTBody get() {
    return newInstance(moshiBuilderProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory.
   */
  public static ConvertJWTBody_Factory create(Provider<Moshi> moshiBuilderProvider) {
    return new ConvertJWTBody_Factory(moshiBuilderProvider);
  }

  public static ConvertJWTBody newInstance(Moshi moshiBuilder) {
    return new ConvertJWTBody(moshiBuilder);
  }
}
