/*
 * Builds DarkModeViewModel instances for Dagger from a single UserDataRepository provider. get()
 * asks the provider for one repository and passes it to newInstance, which calls the constructor,
 * so each call yields a new view model. create() wraps the provider in a new factory.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DarkModeViewModel_Factory implements Factory<DarkModeViewModel> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public DarkModeViewModel_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public DarkModeViewModel get() {
    return newInstance(userDataRepositoryProvider.get());
  }

  public static DarkModeViewModel_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new DarkModeViewModel_Factory(userDataRepositoryProvider);
  }

  public static DarkModeViewModel newInstance(UserDataRepository userDataRepository) {
    return new DarkModeViewModel(userDataRepository);
  }
}
