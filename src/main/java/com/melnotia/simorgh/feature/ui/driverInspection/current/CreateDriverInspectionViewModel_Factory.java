/*
 * Builds CreateDriverInspectionViewModel instances for Dagger from three providers: a
 * DriverInspectionRepository, a GlobalErrorHandler and a SavedStateHandle. create only wraps the
 * providers and resolves none of them. get resolves all three on every call and hands them to
 * newInstance, which calls the view model's constructor directly, so each get yields a new view
 * model.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateDriverInspectionViewModel_Factory implements Factory<CreateDriverInspectionViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CreateDriverInspectionViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreateDriverInspectionViewModel get() {
    // Arguments are passed in constructor order: repository, error handler, then saved state.
    // Changing the view model's constructor means changing this call and newInstance together.
    return newInstance(driverInspectionRepositoryProvider.get(), errorHandlerProvider.get(), savedStateHandleProvider.get());
  }

  public static CreateDriverInspectionViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreateDriverInspectionViewModel_Factory(driverInspectionRepositoryProvider, errorHandlerProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without
   * going through any provider.
   */
  public static CreateDriverInspectionViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler,
      SavedStateHandle savedStateHandle) {
    return new CreateDriverInspectionViewModel(driverInspectionRepository, errorHandler, savedStateHandle);
  }
}
