/*
 * Builds MyCurrentDriverInspectionViewModel objects for Dagger from four providers: the global
 * network repository, the driver inspection repository, the profile network repository and the
 * error handler. The private constructor leaves create() as the way for code outside this class to
 * obtain a factory. get() resolves all four providers on every call and passes the values to
 * newInstance(). newInstance() performs the construction and can also be called directly when the
 * dependencies are already resolved.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCurrentDriverInspectionViewModel_Factory implements Factory<MyCurrentDriverInspectionViewModel> {
  /**
   * Unlike the other factories in this package, this one takes the global network repository
   * first, matching this ViewModel's constructor order.
   */
  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private MyCurrentDriverInspectionViewModel_Factory(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyCurrentDriverInspectionViewModel get() {
    // Each call resolves every provider anew, so sharing of repositories across ViewModels is
    // governed by the providers' scopes.
    return newInstance(globalNetworkRepositoryProvider.get(), driverInspectionRepositoryProvider.get(), profileNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyCurrentDriverInspectionViewModel_Factory create(
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyCurrentDriverInspectionViewModel_Factory(globalNetworkRepositoryProvider, driverInspectionRepositoryProvider, profileNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * All four parameters have distinct types, so passing them in the wrong order would fail to
   * compile rather than mix up dependencies.
   */
  public static MyCurrentDriverInspectionViewModel newInstance(
      GlobalNetworkRepository globalNetworkRepository,
      DriverInspectionRepository driverInspectionRepository,
      ProfileNetworkRepository profileNetworkRepository, GlobalErrorHandler errorHandler) {
    return new MyCurrentDriverInspectionViewModel(globalNetworkRepository, driverInspectionRepository, profileNetworkRepository, errorHandler);
  }
}
