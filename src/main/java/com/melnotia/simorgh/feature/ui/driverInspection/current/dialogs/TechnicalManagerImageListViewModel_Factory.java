/*
 * Produces TechnicalManagerImageListViewModel objects for Dagger. create, the only route past the
 * private constructor, keeps a repository provider and an error-handler provider. On every call,
 * get asks each provider for a value and passes both to newInstance, which invokes the view model
 * constructor directly. No instance is kept, so repeated get calls return distinct view models.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TechnicalManagerImageListViewModel_Factory implements Factory<TechnicalManagerImageListViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private TechnicalManagerImageListViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TechnicalManagerImageListViewModel get() {
    // The repository provider is asked first, as Java evaluates arguments left to right; if either
    // provider throws, no view model is built.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static TechnicalManagerImageListViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new TechnicalManagerImageListViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static TechnicalManagerImageListViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new TechnicalManagerImageListViewModel(driverInspectionRepository, errorHandler);
  }
}
