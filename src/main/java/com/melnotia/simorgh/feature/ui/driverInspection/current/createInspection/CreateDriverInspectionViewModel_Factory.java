/*
 * Builds CreateDriverInspectionViewModel instances for Dagger from four providers: an inspection
 * repository, a vehicles repository, an error handler and a SavedStateHandle. create wraps the
 * providers in a factory. get pulls one value from each provider and passes them to newInstance.
 * newInstance calls the constructor directly, so a caller that already holds the values can skip
 * the providers.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateDriverInspectionViewModel_Factory implements Factory<CreateDriverInspectionViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create; the providers are stored without being called,
   * so no dependency is resolved until get runs.
   */
  private CreateDriverInspectionViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateDriverInspectionViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order. newInstance always uses new, so each call yields a distinct
    // view model.
    return newInstance(driverInspectionRepositoryProvider.get(), myVehiclesRepositoryProvider.get(), errorHandlerProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateDriverInspectionViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateDriverInspectionViewModel_Factory(driverInspectionRepositoryProvider, myVehiclesRepositoryProvider, errorHandlerProvider, savedStateHandleProvider);
  }

  public static CreateDriverInspectionViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository,
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler,
      SavedStateHandle savedStateHandle) {
    // Passes the four arguments straight to the constructor in the same order, with no null checks
    // here.
    return new CreateDriverInspectionViewModel(driverInspectionRepository, myVehiclesRepository, errorHandler, savedStateHandle);
  }
}
