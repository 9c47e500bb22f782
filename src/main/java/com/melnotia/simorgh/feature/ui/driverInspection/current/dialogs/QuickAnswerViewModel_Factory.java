/*
 * Creates QuickAnswerViewModel objects for Dagger from a repository provider and an error-handler
 * provider. The constructor is private, so create is the only way to get a factory; it stores both
 * providers. Each get call draws a fresh value from each provider and hands them to newInstance,
 * which just runs the view model's constructor. Nothing is cached here, so every get yields a new
 * view model.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAnswerViewModel_Factory implements Factory<QuickAnswerViewModel> {
  private final Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private QuickAnswerViewModel_Factory(
      Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.technicalInspectionRepositoryProvider = technicalInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public QuickAnswerViewModel get() {
    // Java evaluates arguments left to right, so the repository is requested before the error
    // handler.
    return newInstance(technicalInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static QuickAnswerViewModel_Factory create(
      Provider<DriverInspectionRepository> technicalInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new QuickAnswerViewModel_Factory(technicalInspectionRepositoryProvider, errorHandlerProvider);
  }

  public static QuickAnswerViewModel newInstance(
      DriverInspectionRepository technicalInspectionRepository,
      GlobalErrorHandler errorHandler) {
    return new QuickAnswerViewModel(technicalInspectionRepository, errorHandler);
  }
}
