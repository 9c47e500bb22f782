/*
 * Builds SendToSabafViewModel instances for Dagger from a DriverInspectionRepository provider and
 * a GlobalErrorHandler provider. The create method stores both providers in a new factory. Each
 * get call reads one value from each provider and hands them to newInstance, which runs the
 * constructor. No built view model is cached here, so a second get call builds another one.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendToSabafViewModel_Factory implements Factory<SendToSabafViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private SendToSabafViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SendToSabafViewModel get() {
    // The providers are read in constructor order: repository first, then error handler.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SendToSabafViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SendToSabafViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static SendToSabafViewModel newInstance(DriverInspectionRepository driverInspectionRepository,
      GlobalErrorHandler errorHandler) {
    // This is static, so the view model can be built from ready dependencies without any factory
    // instance.
    return new SendToSabafViewModel(driverInspectionRepository, errorHandler);
  }
}
