/*
 * Builds SelectCompanyCreateDriverInspectionBottomSheetViewModel instances for Dagger from a
 * MyVehiclesRepository provider and a GlobalErrorHandler provider. create stores the providers
 * without resolving them. get resolves both on every call and passes them to newInstance, which
 * invokes the constructor, so every get returns a fresh view model.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectCompanyCreateDriverInspectionBottomSheetViewModel_Factory implements Factory<SelectCompanyCreateDriverInspectionBottomSheetViewModel> {
  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  public SelectCompanyCreateDriverInspectionBottomSheetViewModel_Factory(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectCompanyCreateDriverInspectionBottomSheetViewModel get() {
    // The repository comes first and the error handler second, matching the constructor. A change
    // to that signature must be mirrored here and in newInstance.
    return newInstance(myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SelectCompanyCreateDriverInspectionBottomSheetViewModel_Factory create(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SelectCompanyCreateDriverInspectionBottomSheetViewModel_Factory(myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and want the view model
   * without using providers.
   */
  public static SelectCompanyCreateDriverInspectionBottomSheetViewModel newInstance(
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler) {
    return new SelectCompanyCreateDriverInspectionBottomSheetViewModel(myVehiclesRepository, errorHandler);
  }
}
