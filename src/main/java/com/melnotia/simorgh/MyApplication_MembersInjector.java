/*
 * Fills MyApplication's headerTokenInterceptor field by taking a fresh value from the provider on
 * each injectMembers call.
 */
package com.melnotia.simorgh;

import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider;

  private MyApplication_MembersInjector(
      Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider) {
    this.headerTokenInterceptorProvider = headerTokenInterceptorProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider) {
    return new MyApplication_MembersInjector(headerTokenInterceptorProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectHeaderTokenInterceptor(instance, headerTokenInterceptorProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and visible from this package.
   */
  public static void injectHeaderTokenInterceptor(MyApplication instance,
      HeaderTokenInterceptor headerTokenInterceptor) {
    instance.headerTokenInterceptor = headerTokenInterceptor;
  }
}
