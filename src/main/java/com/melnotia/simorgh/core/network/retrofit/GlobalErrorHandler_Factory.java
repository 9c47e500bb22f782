/*
 * Builds GlobalErrorHandler objects for Dagger: get() takes a Context from contextProvider and
 * passes it to newInstance, which constructs a new GlobalErrorHandler on every call.
 */
package com.melnotia.simorgh.core.network.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalErrorHandler_Factory implements Factory<GlobalErrorHandler> {
  private final Provider<Context> contextProvider;

  private GlobalErrorHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalErrorHandler get() {
    return newInstance(contextProvider.get());
  }

  public static GlobalErrorHandler_Factory create(Provider<Context> contextProvider) {
    return new GlobalErrorHandler_Factory(contextProvider);
  }

  /**
   * Unlike the module-backed factories, this calls the constructor directly, so no null check on
   * the result is applied.
   */
  public static GlobalErrorHandler newInstance(Context context) {
    return new GlobalErrorHandler(context);
  }
}
