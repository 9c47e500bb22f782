/*
 * Builds CameraWithFrameViewModel objects for Dagger from three providers, one per constructor
 * dependency. The constructor is private, so code outside this class obtains a factory only
 * through create() and then calls get(). get() resolves each provider and hands the results to
 * newInstance(). newInstance() can also be called directly when the dependencies are already at
 * hand.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current;

import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CameraWithFrameViewModel_Factory implements Factory<CameraWithFrameViewModel> {
  private final Provider<DriverInspectionRepository> driverInspectionRepositoryProvider;

  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private CameraWithFrameViewModel_Factory(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.driverInspectionRepositoryProvider = driverInspectionRepositoryProvider;
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CameraWithFrameViewModel get() {
    // Every call resolves all three providers again, so whether the repositories and error handler
    // are shared across ViewModels is decided by those providers' scoping, not by this factory.
    return newInstance(driverInspectionRepositoryProvider.get(), globalNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static CameraWithFrameViewModel_Factory create(
      Provider<DriverInspectionRepository> driverInspectionRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new CameraWithFrameViewModel_Factory(driverInspectionRepositoryProvider, globalNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Argument order matches the ViewModel constructor: inspection repository, then global network
   * repository, then error handler.
   */
  public static CameraWithFrameViewModel newInstance(
      DriverInspectionRepository driverInspectionRepository,
      GlobalNetworkRepository globalNetworkRepository, GlobalErrorHandler errorHandler) {
    return new CameraWithFrameViewModel(driverInspectionRepository, globalNetworkRepository, errorHandler);
  }
}
