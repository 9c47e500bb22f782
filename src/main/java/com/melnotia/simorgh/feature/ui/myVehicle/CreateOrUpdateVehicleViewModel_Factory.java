/*
 * Builds CreateOrUpdateVehicleViewModel instances for Dagger from three providers kept in final
 * fields. Each get() call asks every provider for one value, in the order saved state, repository,
 * error handler. It passes them to newInstance, which calls the constructor directly. create()
 * only wraps the providers in a new factory.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateOrUpdateVehicleViewModel_Factory implements Factory<CreateOrUpdateVehicleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  public CreateOrUpdateVehicleViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreateOrUpdateVehicleViewModel get() {
    // Every call builds a new view model, but whether its three arguments are shared between calls
    // depends on how each provider was bound.
    return newInstance(savedStateHandleProvider.get(), myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static CreateOrUpdateVehicleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new CreateOrUpdateVehicleViewModel_Factory(savedStateHandleProvider, myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without providers.
   * The argument order must match the constructor's parameter order.
   */
  public static CreateOrUpdateVehicleViewModel newInstance(SavedStateHandle savedStateHandle,
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler) {
    return new CreateOrUpdateVehicleViewModel(savedStateHandle, myVehiclesRepository, errorHandler);
  }
}
