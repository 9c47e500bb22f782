/*
 * Supplies HeaderTokenInterceptor instances to Dagger: get() resolves the AccessTokenRepository
 * through its provider and passes it to newInstance, which calls the constructor.
 */
package com.melnotia.simorgh.core.network.retrofit.interceptor;

import com.melnotia.simorgh.core.network.repository.AccessTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeaderTokenInterceptor_Factory implements Factory<HeaderTokenInterceptor> {
  // A provider is held rather than the repository itself, so the repository is resolved only when
  // get() runs.
  private final Provider<AccessTokenRepository> tokenManagerProvider;

  private HeaderTokenInterceptor_Factory(
      Provider<AccessTokenRepository> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HeaderTokenInterceptor get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static HeaderTokenInterceptor_Factory create(
      Provider<AccessTokenRepository> tokenManagerProvider) {
    return new HeaderTokenInterceptor_Factory(tokenManagerProvider);
  }

  // Builds the interceptor directly from a repository the caller already holds, without going
  // through a provider.
  public static HeaderTokenInterceptor newInstance(AccessTokenRepository tokenManager) {
    return new HeaderTokenInterceptor(tokenManager);
  }
}
