/*
 * Supplies ApiResultCallAdapterFactory, which needs no inputs; create() returns one shared
 * factory, but its get() still constructs a new ApiResultCallAdapterFactory on every call.
 */
package com.melnotia.simorgh.core.network.retrofit;

import dagger.internal.Factory;

public final class ApiResultCallAdapterFactory_Factory implements Factory<ApiResultCallAdapterFactory> {
  @Override
  public ApiResultCallAdapterFactory get() {
    return newInstance();
  }

  public static ApiResultCallAdapterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiResultCallAdapterFactory newInstance() {
    return new ApiResultCallAdapterFactory();
  }

  /**
   * The nested holder delays building the shared factory until create() first runs, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    static final ApiResultCallAdapterFactory_Factory INSTANCE = new ApiResultCallAdapterFactory_Factory();
  }
}
