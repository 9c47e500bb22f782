/*
 * Builds VersionInfoViewModel objects for Dagger from four dependencies: an Android Context, a
 * UserDataRepository, a GlobalNetworkRepository and a GlobalErrorHandler. create() stores one
 * provider for each without resolving any. Every get() resolves all four in declaration order and
 * passes them to newInstance, which calls the constructor with the same argument order.
 */
package com.melnotia.simorgh.core.ui.viewModel;

import android.content.Context;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VersionInfoViewModel_Factory implements Factory<VersionInfoViewModel> {
  // Supplies the Android Context passed as the first constructor argument; whichever kind of
  // Context this provider yields is what the view model receives.
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private VersionInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VersionInfoViewModel get() {
    // Each call resolves all four providers and builds a new view model, so two calls give two
    // separate instances even when the providers return shared dependencies.
    return newInstance(contextProvider.get(), userDataRepositoryProvider.get(), globalNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static VersionInfoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new VersionInfoViewModel_Factory(contextProvider, userDataRepositoryProvider, globalNetworkRepositoryProvider, errorHandlerProvider);
  }

  // Direct construction path for callers that already hold the four dependencies; adding a
  // constructor parameter means adding a matching provider field, create() parameter and get()
  // argument in the same position.
  public static VersionInfoViewModel newInstance(Context context,
      UserDataRepository userDataRepository, GlobalNetworkRepository globalNetworkRepository,
      GlobalErrorHandler errorHandler) {
    return new VersionInfoViewModel(context, userDataRepository, globalNetworkRepository, errorHandler);
  }
}
