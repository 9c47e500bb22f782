/*
 * Builds SelectCompanyBSViewModel instances for Dagger from a vehicles-repository provider and an
 * error-handler provider. create stores the providers, and get resolves both and hands them to
 * newInstance, which calls the constructor.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectCompanyBSViewModel_Factory implements Factory<SelectCompanyBSViewModel> {
  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * Private, so only create builds the factory; the providers are held and not called until get
   * runs.
   */
  private SelectCompanyBSViewModel_Factory(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectCompanyBSViewModel get() {
    // The repository provider is queried before the error handler. Each call returns a new view
    // model, because newInstance always uses new.
    return newInstance(myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SelectCompanyBSViewModel_Factory create(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SelectCompanyBSViewModel_Factory(myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  public static SelectCompanyBSViewModel newInstance(MyVehiclesRepository myVehiclesRepository,
      GlobalErrorHandler errorHandler) {
    return new SelectCompanyBSViewModel(myVehiclesRepository, errorHandler);
  }
}
