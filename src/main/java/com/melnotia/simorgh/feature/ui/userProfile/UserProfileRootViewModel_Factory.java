/*
 * Creates UserProfileRootViewModel instances from three providers: the profile network repository,
 * the user data repository and the GlobalErrorHandler. create only records the providers. Each get
 * call fetches one value from each provider and passes them to newInstance, the single call to the
 * view model's constructor.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileRootViewModel_Factory implements Factory<UserProfileRootViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  /**
   * This sits alongside the network repository, so the view model receives both a network-backed
   * source and a UserDataRepository source.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private UserProfileRootViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserProfileRootViewModel get() {
    // Values are requested in parameter order: the network repository, then the user data
    // repository, then the error handler. Every call queries the providers again, so any sharing
    // of instances between view models comes from provider scoping.
    return newInstance(profileNetworkRepositoryProvider.get(), userDataRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static UserProfileRootViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new UserProfileRootViewModel_Factory(profileNetworkRepositoryProvider, userDataRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Arguments are forwarded by position, so if the constructor's parameters are reordered or
   * extended, this method and get must change with it.
   */
  public static UserProfileRootViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository, UserDataRepository userDataRepository,
      GlobalErrorHandler errorHandler) {
    return new UserProfileRootViewModel(profileNetworkRepository, userDataRepository, errorHandler);
  }
}
