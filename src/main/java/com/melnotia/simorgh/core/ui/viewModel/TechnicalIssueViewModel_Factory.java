/*
 * Builds TechnicalIssueViewModel objects for Dagger from a GlobalNetworkRepository and a
 * GlobalErrorHandler. create() stores a provider for each without calling it; every get() resolves
 * both and constructs a fresh view model through newInstance.
 */
package com.melnotia.simorgh.core.ui.viewModel;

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
public final class TechnicalIssueViewModel_Factory implements Factory<TechnicalIssueViewModel> {
  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private TechnicalIssueViewModel_Factory(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TechnicalIssueViewModel get() {
    // Both providers are queried on each call, repository first and then error handler, in the
    // constructor's parameter order.
    return newInstance(globalNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static TechnicalIssueViewModel_Factory create(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new TechnicalIssueViewModel_Factory(globalNetworkRepositoryProvider, errorHandlerProvider);
  }

  // Builds the view model directly from dependencies already at hand; a constructor change has to
  // be mirrored here, in get() and in create().
  public static TechnicalIssueViewModel newInstance(GlobalNetworkRepository globalNetworkRepository,
      GlobalErrorHandler errorHandler) {
    return new TechnicalIssueViewModel(globalNetworkRepository, errorHandler);
  }
}
