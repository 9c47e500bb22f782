/*
 * Builds MyCurrentDriverInspectionCheckListViewModel objects for Dagger from three providers: the
 * driver inspection repository, the global network repository and the error handler. Because the
 * constructor is private, create() is how code outside this class gets a factory. get() resolves
 * all three providers and passes the values to newInstance(). newInstance() does the construction
 * and can be called directly when the dependencies are already resolved.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCurrentDriverInspectionCheckListViewModel_Factory implements Factory<MyCurrentDriverInspectionCheckListViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private MyCurrentDriverInspectionCheckListViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyCurrentDriverInspectionCheckListViewModel get() {
    // Providers are resolved on every call, so each ViewModel receives whatever instance the
    // provider yields at that moment, shared or new according to the provider's scope.
    return newInstance(driverInspectionRepositoryProvider.get(), globalNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyCurrentDriverInspectionCheckListViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyCurrentDriverInspectionCheckListViewModel_Factory(driverInspectionRepositoryProvider, globalNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Parameter order matches the ViewModel constructor, and the two repository types differ, so a
   * swap would fail to compile.
   */
  public static MyCurrentDriverInspectionCheckListViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository,
      GlobalNetworkRepository globalNetworkRepository, GlobalErrorHandler errorHandler) {
    return new MyCurrentDriverInspectionCheckListViewModel(driverInspectionRepository, globalNetworkRepository, errorHandler);
  }
}
