/*
 * Builds ProfileImageSelectViewModel instances from two providers, one for
 * ProfileNetworkRepository and one for GlobalErrorHandler. create stores both providers in a new
 * factory. Each get call asks the repository provider first and then the error-handler provider.
 * It passes both values to newInstance, which hands them to the constructor in that same order.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileImageSelectViewModel_Factory implements Factory<ProfileImageSelectViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private ProfileImageSelectViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProfileImageSelectViewModel get() {
    // Both providers are asked again on each call, and newInstance always uses new. Two get calls
    // therefore give two separate view models, even if the dependencies behind them are shared.
    return newInstance(profileNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ProfileImageSelectViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new ProfileImageSelectViewModel_Factory(profileNetworkRepositoryProvider, errorHandlerProvider);
  }

  // Lets callers that already hold both dependencies skip the providers entirely.
  public static ProfileImageSelectViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository, GlobalErrorHandler errorHandler) {
    return new ProfileImageSelectViewModel(profileNetworkRepository, errorHandler);
  }
}
