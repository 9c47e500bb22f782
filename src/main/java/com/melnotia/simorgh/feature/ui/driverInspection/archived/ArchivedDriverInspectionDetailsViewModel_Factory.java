/*
 * Builds ArchivedDriverInspectionDetailsViewModel instances for Dagger. It holds one provider per
 * constructor dependency: a driver inspection repository and an error handler. On each get it
 * pulls a value from both providers and passes them to newInstance, which only calls the
 * constructor. create wires the providers once and is the only way to obtain the factory.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArchivedDriverInspectionDetailsViewModel_Factory implements Factory<ArchivedDriverInspectionDetailsViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * The constructor is private so instances come only from create, and both fields are final, set
   * once here.
   */
  private ArchivedDriverInspectionDetailsViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ArchivedDriverInspectionDetailsViewModel get() {
    // Both providers are asked again on every call rather than cached here, so whether two view
    // models share a repository depends only on how those bindings are scoped.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ArchivedDriverInspectionDetailsViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new ArchivedDriverInspectionDetailsViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static ArchivedDriverInspectionDetailsViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new ArchivedDriverInspectionDetailsViewModel(driverInspectionRepository, errorHandler);
  }
}
