/*
 * Builds DeleteUploadedCheckListImageViewModel objects for Dagger. The constructor is private, so
 * create is the sole public way to obtain the factory; it keeps a repository provider and an
 * error-handler provider. Every get call draws a value from each, repository first because Java
 * evaluates arguments left to right. It gives both to newInstance, which only calls the view model
 * constructor.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteUploadedCheckListImageViewModel_Factory implements Factory<DeleteUploadedCheckListImageViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private DeleteUploadedCheckListImageViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteUploadedCheckListImageViewModel get() {
    // Nothing is cached between calls, so two get calls give two separate view models even when
    // the providers return the same repository.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static DeleteUploadedCheckListImageViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new DeleteUploadedCheckListImageViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static DeleteUploadedCheckListImageViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new DeleteUploadedCheckListImageViewModel(driverInspectionRepository, errorHandler);
  }
}
