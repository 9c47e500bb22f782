/*
 * Builds ForceUpdateViewModel objects for Dagger from a GlobalNetworkRepository and a
 * GlobalErrorHandler. create() keeps a provider for each, and every get() resolves both and
 * constructs a new view model through newInstance.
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
public final class ForceUpdateViewModel_Factory implements Factory<ForceUpdateViewModel> {
  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private ForceUpdateViewModel_Factory(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ForceUpdateViewModel get() {
    // Both providers are called on every invocation, repository first and then error handler,
    // matching the constructor's parameter order.
    return newInstance(globalNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ForceUpdateViewModel_Factory create(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new ForceUpdateViewModel_Factory(globalNetworkRepositoryProvider, errorHandlerProvider);
  }

  // Direct construction path for callers that already hold both dependencies; adding a constructor
  // parameter means updating this method, get() and create() together.
  public static ForceUpdateViewModel newInstance(GlobalNetworkRepository globalNetworkRepository,
      GlobalErrorHandler errorHandler) {
    return new ForceUpdateViewModel(globalNetworkRepository, errorHandler);
  }
}
