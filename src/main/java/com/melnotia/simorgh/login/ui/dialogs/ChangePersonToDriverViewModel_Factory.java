/*
 * Builds ChangePersonToDriverViewModel objects for Dagger. create() wraps four dependency
 * providers once, and each get() reads a value from every provider and passes them to newInstance,
 * which calls the ViewModel constructor. The providers themselves are stored, not their values, so
 * every get() asks each provider again. Whether that gives shared or fresh objects depends on how
 * each binding is scoped in the graph.
 */
package com.melnotia.simorgh.login.ui.dialogs;

import android.content.Context;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePersonToDriverViewModel_Factory implements Factory<ChangePersonToDriverViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * Private, so instances come only through create(). The four providers are stored as given, and
   * nothing here checks them for null.
   */
  private ChangePersonToDriverViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.driverLoginNetworkRepositoryProvider = driverLoginNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChangePersonToDriverViewModel get() {
    // Resolves the providers in constructor-argument order and returns a new ViewModel on every
    // call.
    return newInstance(contextProvider.get(), userDataRepositoryProvider.get(), driverLoginNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ChangePersonToDriverViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new ChangePersonToDriverViewModel_Factory(contextProvider, userDataRepositoryProvider, driverLoginNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Arguments are passed by position, so their order must stay in step with the ViewModel
   * constructor.
   */
  public static ChangePersonToDriverViewModel newInstance(Context context,
      UserDataRepository userDataRepository, LoginNetworkRepository driverLoginNetworkRepository,
      GlobalErrorHandler errorHandler) {
    return new ChangePersonToDriverViewModel(context, userDataRepository, driverLoginNetworkRepository, errorHandler);
  }
}
