/*
 * Creates TokenAuthenticator objects for Dagger from two dependencies, an AccessTokenRepository
 * and a RefreshTokenNetworkRepository. create() stores one provider for each without calling them.
 * Every get() resolves both, in that order, and passes them to newInstance, which calls the
 * constructor.
 */
package com.melnotia.simorgh.core.network.retrofit.interceptor;

import com.melnotia.simorgh.core.network.repository.AccessTokenRepository;
import com.melnotia.simorgh.core.network.repository.RefreshTokenNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<RefreshTokenNetworkRepository> refreshTokenNetworkRepositoryProvider;

  private TokenAuthenticator_Factory(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<RefreshTokenNetworkRepository> refreshTokenNetworkRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.refreshTokenNetworkRepositoryProvider = refreshTokenNetworkRepositoryProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // A new authenticator is built on each call, and the arguments follow the constructor's order:
    // the access-token repository first, then the refresh-token repository.
    return newInstance(accessTokenRepositoryProvider.get(), refreshTokenNetworkRepositoryProvider.get());
  }

  // This is the only way to obtain the factory, because the constructor is private; the providers
  // are stored here but not yet called.
  public static TokenAuthenticator_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<RefreshTokenNetworkRepository> refreshTokenNetworkRepositoryProvider) {
    return new TokenAuthenticator_Factory(accessTokenRepositoryProvider, refreshTokenNetworkRepositoryProvider);
  }

  public static TokenAuthenticator newInstance(AccessTokenRepository accessTokenRepository,
      RefreshTokenNetworkRepository refreshTokenNetworkRepository) {
    return new TokenAuthenticator(accessTokenRepository, refreshTokenNetworkRepository);
  }
}
