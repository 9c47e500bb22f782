/*
 * Supplies a Coil ImageLoader to Dagger. On each get call it pulls the application Context and a
 * HeaderTokenInterceptor from their providers and passes both to
 * NetworkModule.INSTANCE.coilImageLoader. The static create and coilImageLoader methods let
 * callers build the factory, or the loader itself, without an existing instance.
 */
package com.melnotia.simorgh.core.network.retrofit;

import android.content.Context;

import coil.ImageLoader;

import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_CoilImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider;

  public NetworkModule_CoilImageLoaderFactory(Provider<Context> applicationContextProvider,
      Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.headerTokenInterceptorProvider = headerTokenInterceptorProvider;
  }

  @Override
  public ImageLoader get() {
    // Nothing is cached here, so each call runs the module method again with whatever the two
    // providers return at that moment.
    return coilImageLoader(applicationContextProvider.get(), headerTokenInterceptorProvider.get());
  }

  public static NetworkModule_CoilImageLoaderFactory create(
      Provider<Context> applicationContextProvider,
      Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider) {
    return new NetworkModule_CoilImageLoaderFactory(applicationContextProvider, headerTokenInterceptorProvider);
  }

  public static ImageLoader coilImageLoader(Context applicationContext,
      HeaderTokenInterceptor headerTokenInterceptor) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing loader fails
    // at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.coilImageLoader(applicationContext, headerTokenInterceptor));
  }
}
