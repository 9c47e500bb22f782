/*
 * Supplies SelectMyCurrentTechnicalInspectionViewModel objects to Dagger. The constructor is
 * private, so a factory comes only from create, which keeps the repository and error-handler
 * providers. get asks each provider once per call, repository first in left-to-right argument
 * order, and passes both values to newInstance.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMyCurrentTechnicalInspectionViewModel_Factory implements Factory<SelectMyCurrentTechnicalInspectionViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private SelectMyCurrentTechnicalInspectionViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectMyCurrentTechnicalInspectionViewModel get() {
    // No instance is stored, so each get returns a new view model and any sharing depends on what
    // the providers return.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SelectMyCurrentTechnicalInspectionViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SelectMyCurrentTechnicalInspectionViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  // Static so that code already holding the two dependencies can build the view model directly,
  // without wrapping them in providers.
  public static SelectMyCurrentTechnicalInspectionViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new SelectMyCurrentTechnicalInspectionViewModel(driverInspectionRepository, errorHandler);
  }
}
