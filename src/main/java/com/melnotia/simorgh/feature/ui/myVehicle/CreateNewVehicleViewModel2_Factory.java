/*
 * Builds CreateNewVehicleViewModel2 instances for Dagger from three providers: a SavedStateHandle,
 * a MyVehiclesRepository and a GlobalErrorHandler. The create method stores the three providers in
 * a factory. Each get call reads one value from every provider and passes all three to
 * newInstance, which calls the constructor. Because nothing is cached, each get call yields a new
 * view model paired with whatever handle the provider currently returns.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateNewVehicleViewModel2_Factory implements Factory<CreateNewVehicleViewModel2> {
  /**
   * The saved-state handle comes through a provider, so its value is read at build time rather
   * than when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private CreateNewVehicleViewModel2_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreateNewVehicleViewModel2 get() {
    // The three values are read in constructor order: saved-state handle, repository, error
    // handler. Reordering them here would not compile, because the types differ.
    return newInstance(savedStateHandleProvider.get(), myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static CreateNewVehicleViewModel2_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new CreateNewVehicleViewModel2_Factory(savedStateHandleProvider, myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  public static CreateNewVehicleViewModel2 newInstance(SavedStateHandle savedStateHandle,
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler) {
    // The constructor receives the handle first, matching the order used by get and create.
    return new CreateNewVehicleViewModel2(savedStateHandle, myVehiclesRepository, errorHandler);
  }
}
