/*
 * Builds ProfileImageSelectViewModel instances for Dagger from a ProfileNetworkRepository provider
 * and a GlobalErrorHandler provider kept in final fields. get() takes one value from each provider
 * and passes them to newInstance, which calls the constructor. create() just wraps both providers
 * in a new factory.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileImageSelectViewModel_Factory implements Factory<ProfileImageSelectViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  public ProfileImageSelectViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProfileImageSelectViewModel get() {
    // Asks for the repository first and the error handler second, matching the constructor's
    // parameter order, and returns a new view model on every call.
    return newInstance(profileNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ProfileImageSelectViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new ProfileImageSelectViewModel_Factory(profileNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Lets callers holding both dependencies build the view model directly, without going through
   * providers.
   */
  public static ProfileImageSelectViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository, GlobalErrorHandler errorHandler) {
    return new ProfileImageSelectViewModel(profileNetworkRepository, errorHandler);
  }
}
