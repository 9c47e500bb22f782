/*
 * Creates MyRefreshTokensViewModel instances for dependency injection. create keeps a Provider for
 * the profile network repository and one for the GlobalErrorHandler. Each get call pulls a value
 * from each provider and hands both to newInstance, which is the single call to the view model's
 * constructor.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyRefreshTokensViewModel_Factory implements Factory<MyRefreshTokensViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private MyRefreshTokensViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyRefreshTokensViewModel get() {
    // The repository is fetched before the error handler, matching the parameter order of
    // newInstance. Each call asks the providers again, so any reuse of instances comes from their
    // scoping.
    return newInstance(profileNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyRefreshTokensViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyRefreshTokensViewModel_Factory(profileNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * This can be called directly with ready-made dependencies, which bypasses the stored providers
   * entirely.
   */
  public static MyRefreshTokensViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository, GlobalErrorHandler errorHandler) {
    return new MyRefreshTokensViewModel(profileNetworkRepository, errorHandler);
  }
}
