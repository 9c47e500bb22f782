/*
 * Builds CurrentCheckListViewModel objects for Dagger from a DriverInspectionRepository provider
 * and a GlobalErrorHandler provider. The constructor is private, so callers outside this class go
 * through create(). get() resolves both providers on each call and passes the values to
 * newInstance(). newInstance() performs the construction and can also be used directly with
 * already resolved dependencies.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrentCheckListViewModel_Factory implements Factory<CurrentCheckListViewModel> {
  private final Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private CurrentCheckListViewModel_Factory(
      Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.technicalInspectionRepositoryProvider = technicalInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CurrentCheckListViewModel get() {
    // Each call fetches fresh values from both providers, so reuse of the repository across
    // ViewModels depends on the providers' scope.
    return newInstance(technicalInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static CurrentCheckListViewModel_Factory create(
      Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new CurrentCheckListViewModel_Factory(technicalInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static CurrentCheckListViewModel newInstance(
      DriverInspectionRepository technicalInspectionRepository, GlobalErrorHandler errorHandler) {
    return new CurrentCheckListViewModel(technicalInspectionRepository, errorHandler);
  }
}
