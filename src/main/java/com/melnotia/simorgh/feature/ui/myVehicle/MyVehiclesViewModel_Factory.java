/*
 * Builds MyVehiclesViewModel instances for Dagger from a MyVehiclesRepository provider and a
 * GlobalErrorHandler provider. The create method stores both providers. Each get call reads one
 * value from each provider and passes them to newInstance, which calls the constructor. Since
 * nothing is cached, repeated get calls give separate view models.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyVehiclesViewModel_Factory implements Factory<MyVehiclesViewModel> {
  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private MyVehiclesViewModel_Factory(Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyVehiclesViewModel get() {
    // The repository is read before the error handler, in the constructor's parameter order.
    return newInstance(myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyVehiclesViewModel_Factory create(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyVehiclesViewModel_Factory(myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  public static MyVehiclesViewModel newInstance(MyVehiclesRepository myVehiclesRepository,
      GlobalErrorHandler errorHandler) {
    // Static, so ready dependencies can be turned into a view model without any providers.
    return new MyVehiclesViewModel(myVehiclesRepository, errorHandler);
  }
}
