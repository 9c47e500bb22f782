/*
 * Builds SelectVehicleCreateDriverInspectionBottomSheetViewModel instances for Dagger, taking a
 * MyVehiclesRepository and a GlobalErrorHandler from providers. create only captures the
 * providers. get resolves both providers on every call and forwards them to newInstance, which
 * calls the constructor, so repeated get calls produce separate view models.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectVehicleCreateDriverInspectionBottomSheetViewModel_Factory implements Factory<SelectVehicleCreateDriverInspectionBottomSheetViewModel> {
  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  public SelectVehicleCreateDriverInspectionBottomSheetViewModel_Factory(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectVehicleCreateDriverInspectionBottomSheetViewModel get() {
    // Order matters: the repository comes before the error handler, as in the constructor. Keep
    // this call and newInstance in step with any signature change.
    return newInstance(myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SelectVehicleCreateDriverInspectionBottomSheetViewModel_Factory create(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SelectVehicleCreateDriverInspectionBottomSheetViewModel_Factory(myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Static, letting code that already holds the repository and error handler construct the view
   * model without providers.
   */
  public static SelectVehicleCreateDriverInspectionBottomSheetViewModel newInstance(
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler) {
    return new SelectVehicleCreateDriverInspectionBottomSheetViewModel(myVehiclesRepository, errorHandler);
  }
}
