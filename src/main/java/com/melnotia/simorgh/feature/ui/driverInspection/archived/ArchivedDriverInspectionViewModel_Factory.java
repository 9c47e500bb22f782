/*
 * Builds ArchivedDriverInspectionViewModel instances for Dagger from three providers: a global
 * network repository, a driver inspection repository and an error handler. create stores the
 * providers once. Each get call draws a value from every provider and passes them, in constructor
 * order, to newInstance, which adds nothing beyond the constructor call.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArchivedDriverInspectionViewModel_Factory implements Factory<ArchivedDriverInspectionViewModel> {
  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * The constructor is private, which forces use of create, and all three fields are final and
   * fixed here.
   */
  private ArchivedDriverInspectionViewModel_Factory(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ArchivedDriverInspectionViewModel get() {
    // The providers are called on every get and nothing is cached here, so whether a dependency is
    // reused depends only on how its binding is scoped in the component.
    return newInstance(globalNetworkRepositoryProvider.get(), driverInspectionRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static ArchivedDriverInspectionViewModel_Factory create(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new ArchivedDriverInspectionViewModel_Factory(globalNetworkRepositoryProvider, driverInspectionRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that has them can build the view
   * model without any Provider.
   */
  public static ArchivedDriverInspectionViewModel newInstance(
      GlobalNetworkRepository globalNetworkRepository,
      DriverInspectionRepository driverInspectionRepository, GlobalErrorHandler errorHandler) {
    return new ArchivedDriverInspectionViewModel(globalNetworkRepository, driverInspectionRepository, errorHandler);
  }
}
