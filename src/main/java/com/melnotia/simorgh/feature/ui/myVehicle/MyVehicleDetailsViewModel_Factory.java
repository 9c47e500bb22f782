/*
 * Builds MyVehicleDetailsViewModel instances for Dagger from a repository provider and an
 * error-handler provider kept in final fields. get() draws one value from each provider and hands
 * them to newInstance, which calls the constructor. create() only wraps the two providers in a new
 * factory.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyVehicleDetailsViewModel_Factory implements Factory<MyVehicleDetailsViewModel> {
  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  public MyVehicleDetailsViewModel_Factory(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyVehicleDetailsViewModel get() {
    // Asks for the repository before the error handler, matching the constructor's parameter
    // order, and returns a new view model on every call.
    return newInstance(myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyVehicleDetailsViewModel_Factory create(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyVehicleDetailsViewModel_Factory(myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers involved.
   */
  public static MyVehicleDetailsViewModel newInstance(MyVehiclesRepository myVehiclesRepository,
      GlobalErrorHandler errorHandler) {
    return new MyVehicleDetailsViewModel(myVehiclesRepository, errorHandler);
  }
}
