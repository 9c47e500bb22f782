/*
 * Creates LogOutUserViewModel instances for dependency injection. create stores one Provider for
 * each constructor argument, and each get call asks both providers for a value, Context first and
 * then UserDataRepository, and passes them to newInstance. Because newInstance is the only place
 * the view model is constructed, a change to its constructor must be matched here.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import android.content.Context;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogOutUserViewModel_Factory implements Factory<LogOutUserViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private LogOutUserViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public LogOutUserViewModel get() {
    // Both providers are queried again on every call, so whether two view models share a Context
    // or repository depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), userDataRepositoryProvider.get());
  }

  public static LogOutUserViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new LogOutUserViewModel_Factory(contextProvider, userDataRepositoryProvider);
  }

  public static LogOutUserViewModel newInstance(Context context,
      UserDataRepository userDataRepository) {
    return new LogOutUserViewModel(context, userDataRepository);
  }
}
