/*
 * Builds ConvertResponseErrorBody objects for Dagger: each get() call asks moshiBuilderProvider
 * for a Moshi and hands it to newInstance, which constructs a fresh ConvertResponseErrorBody.
 */
package com.melnotia.simorgh.core.network.responseModel.util;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConvertResponseErrorBody_Factory implements Factory<ConvertResponseErrorBody> {
  private final Provider<Moshi> moshiBuilderProvider;

  private ConvertResponseErrorBody_Factory(Provider<Moshi> moshiBuilderProvider) {
    this.moshiBuilderProvider = moshiBuilderProvider;
  }

  @Override
  public ConvertResponseErrorBody get() {
    return newInstance(moshiBuilderProvider.get());
  }

  public static ConvertResponseErrorBody_Factory create(Provider<Moshi> moshiBuilderProvider) {
    return new ConvertResponseErrorBody_Factory(moshiBuilderProvider);
  }

  /**
   * This static entry skips the provider, so a caller that already holds a Moshi can build the
   * object the same way get() does.
   */
  public static ConvertResponseErrorBody newInstance(Moshi moshiBuilder) {
    return new ConvertResponseErrorBody(moshiBuilder);
  }
}
