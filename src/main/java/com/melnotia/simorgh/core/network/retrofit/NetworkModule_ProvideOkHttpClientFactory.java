/*
 * Assembles the authenticated OkHttpClient. get() resolves a header-token interceptor, a token
 * authenticator and a dispatcher from the stored providers, then passes all three to NetworkModule
 * and rejects a null result. The static provideOkHttpClient lets a caller that already holds the
 * three objects skip the providers. Whether repeated get() calls see the same dependency objects
 * depends on how those providers are scoped.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor;
import com.melnotia.simorgh.core.network.retrofit.interceptor.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The three providers are kept unresolved so construction waits until a client is actually
   * requested.
   */
  private final Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.headerTokenInterceptorProvider = headerTokenInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in parameter order: interceptor, authenticator, dispatcher. If any of
    // them throws, construction stops before NetworkModule is called.
    return provideOkHttpClient(headerTokenInterceptorProvider.get(), tokenAuthenticatorProvider.get(), dispatcherProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HeaderTokenInterceptor> headerTokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(headerTokenInterceptorProvider, tokenAuthenticatorProvider, dispatcherProvider);
  }

  public static OkHttpClient provideOkHttpClient(HeaderTokenInterceptor headerTokenInterceptor,
      TokenAuthenticator tokenAuthenticator, Dispatcher dispatcher) {
    // A null client from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(headerTokenInterceptor, tokenAuthenticator, dispatcher));
  }
}
