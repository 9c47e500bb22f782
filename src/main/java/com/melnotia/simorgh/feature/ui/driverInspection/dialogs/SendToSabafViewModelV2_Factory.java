/*
 * Builds SendToSabafViewModelV2 instances for Dagger from two providers, one for
 * DriverInspectionRepository and one for GlobalErrorHandler. The create method wraps both
 * providers in a factory. Each get call asks both providers for a value and passes the values to
 * newInstance, which calls the view model constructor. The factory keeps no built view model, so
 * whether instances share dependencies is up to the providers.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendToSabafViewModelV2_Factory implements Factory<SendToSabafViewModelV2> {
  private final Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private SendToSabafViewModelV2_Factory(
      Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.technicalInspectionRepositoryProvider = technicalInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SendToSabafViewModelV2 get() {
    // The repository is requested before the error handler, in the same order as the constructor
    // arguments.
    return newInstance(technicalInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SendToSabafViewModelV2_Factory create(
      Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SendToSabafViewModelV2_Factory(technicalInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static SendToSabafViewModelV2 newInstance(DriverInspectionRepository technicalInspectionRepository,
      GlobalErrorHandler errorHandler) {
    // Callers that already hold both dependencies can use this directly and skip the providers.
    return new SendToSabafViewModelV2(technicalInspectionRepository, errorHandler);
  }
}
