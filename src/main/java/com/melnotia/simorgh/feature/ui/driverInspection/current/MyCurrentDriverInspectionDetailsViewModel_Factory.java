/*
 * Builds MyCurrentDriverInspectionDetailsViewModel objects for Dagger from two providers, the
 * driver inspection repository and the error handler. The constructor is private, so code outside
 * this class gets a factory only from create(). get() resolves both providers and forwards the
 * values to newInstance(). newInstance() constructs the ViewModel and can also be called directly
 * with resolved dependencies.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCurrentDriverInspectionDetailsViewModel_Factory implements Factory<MyCurrentDriverInspectionDetailsViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private MyCurrentDriverInspectionDetailsViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyCurrentDriverInspectionDetailsViewModel get() {
    // Both providers are asked again on every call, so whether the repository is shared between
    // ViewModels depends on the provider's scope, not on this factory.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyCurrentDriverInspectionDetailsViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyCurrentDriverInspectionDetailsViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static MyCurrentDriverInspectionDetailsViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new MyCurrentDriverInspectionDetailsViewModel(driverInspectionRepository, errorHandler);
  }
}
