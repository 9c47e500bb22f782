/*
 * Makes DeclineInspectionViewModel objects for Dagger. Because the constructor is private, callers
 * obtain a factory through create, which keeps the repository and error-handler providers. get
 * pulls one value from each provider per call and passes them to newInstance. newInstance is the
 * plain constructor call, which also lets code build the view model without providers.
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
public final class DeclineInspectionViewModel_Factory implements Factory<DeclineInspectionViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private DeclineInspectionViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeclineInspectionViewModel get() {
    // Each get asks both providers again, so any scoping lives in the providers, and the result is
    // a new view model every time.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static DeclineInspectionViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new DeclineInspectionViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static DeclineInspectionViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new DeclineInspectionViewModel(driverInspectionRepository, errorHandler);
  }
}
