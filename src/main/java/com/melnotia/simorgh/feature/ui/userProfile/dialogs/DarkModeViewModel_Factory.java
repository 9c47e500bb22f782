/*
 * Builds DarkModeViewModel instances for dependency injection. create wraps a Provider of
 * UserDataRepository in a new factory. Each get call takes a repository from that provider and
 * passes it to newInstance, which calls the view model's constructor.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DarkModeViewModel_Factory implements Factory<DarkModeViewModel> {
  // The provider is queried again on every get call, so whether view models share one repository
  // depends on how this provider is scoped.
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private DarkModeViewModel_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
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
