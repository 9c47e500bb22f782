/*
 * Builds DisclaimerViewModel objects for Dagger from three dependencies: a
 * GlobalNetworkRepository, a GlobalErrorHandler and a FileDownloadManager. create() stores one
 * provider per dependency without calling any of them. Each get() then resolves all three in that
 * order and passes them to newInstance, which calls the constructor. newInstance can also be
 * called directly when the dependencies are already at hand.
 */
package com.melnotia.simorgh.core.ui.viewModel;

import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;
import com.melnotia.simorgh.core.utils.file.FileDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DisclaimerViewModel_Factory implements Factory<DisclaimerViewModel> {
  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  private DisclaimerViewModel_Factory(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  @Override
  public DisclaimerViewModel get() {
    // A new view model is constructed on every call; whether the dependencies themselves are
    // shared depends on the providers passed in.
    return newInstance(globalNetworkRepositoryProvider.get(), errorHandlerProvider.get(), fileDownloadManagerProvider.get());
  }

  public static DisclaimerViewModel_Factory create(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    return new DisclaimerViewModel_Factory(globalNetworkRepositoryProvider, errorHandlerProvider, fileDownloadManagerProvider);
  }

  // Parameters follow the constructor's order, so a new constructor argument also needs a matching
  // provider field, create() parameter and get() argument.
  public static DisclaimerViewModel newInstance(GlobalNetworkRepository globalNetworkRepository,
      GlobalErrorHandler errorHandler, FileDownloadManager fileDownloadManager) {
    return new DisclaimerViewModel(globalNetworkRepository, errorHandler, fileDownloadManager);
  }
}
