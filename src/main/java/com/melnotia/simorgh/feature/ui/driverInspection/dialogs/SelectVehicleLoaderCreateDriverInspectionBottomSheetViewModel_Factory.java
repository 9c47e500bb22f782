/*
 * Builds SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel instances for Dagger from
 * providers of a MyVehiclesRepository and a GlobalErrorHandler. create just records the two
 * providers. get resolves both on every call and passes them through newInstance to the
 * constructor, so the factory never reuses a view model between calls.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_Factory implements Factory<SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel> {
  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  public SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_Factory(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel get() {
    // The repository is passed first and the error handler second, in constructor order. If the
    // constructor changes, this call and newInstance must change with it.
    return newInstance(myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_Factory create(
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel_Factory(myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build this view model directly,
   * bypassing the providers.
   */
  public static SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel newInstance(
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler) {
    return new SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel(myVehiclesRepository, errorHandler);
  }
}
