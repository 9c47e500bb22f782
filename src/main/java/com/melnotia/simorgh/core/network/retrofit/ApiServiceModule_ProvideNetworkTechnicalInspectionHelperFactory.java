/*
 * Supplies NetworkDriverInspectionHelper: get() asks its provider for a
 * NetworkDriverInspectionHelperImpl and routes it through
 * ApiServiceModule.INSTANCE.provideNetworkTechnicalInspectionHelper, so code that injects the
 * interface receives whatever that module method returns.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelper;
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideNetworkTechnicalInspectionHelperFactory implements Factory<NetworkDriverInspectionHelper> {
  /**
   * Provider of the NetworkDriverInspectionHelperImpl handed to the module; it is read on each
   * get(), not when the factory is built.
   */
  private final Provider<NetworkDriverInspectionHelperImpl> networkTechnicalInspectionAPIHelperImplProvider;

  private ApiServiceModule_ProvideNetworkTechnicalInspectionHelperFactory(
      Provider<NetworkDriverInspectionHelperImpl> networkTechnicalInspectionAPIHelperImplProvider) {
    this.networkTechnicalInspectionAPIHelperImplProvider = networkTechnicalInspectionAPIHelperImplProvider;
  }

  @Override
  public NetworkDriverInspectionHelper get() {
    return provideNetworkTechnicalInspectionHelper(networkTechnicalInspectionAPIHelperImplProvider.get());
  }

  /**
   * The private constructor makes this the only way to obtain the factory; it stores the provider
   * without calling it.
   */
  public static ApiServiceModule_ProvideNetworkTechnicalInspectionHelperFactory create(
      Provider<NetworkDriverInspectionHelperImpl> networkTechnicalInspectionAPIHelperImplProvider) {
    return new ApiServiceModule_ProvideNetworkTechnicalInspectionHelperFactory(networkTechnicalInspectionAPIHelperImplProvider);
  }

  public static NetworkDriverInspectionHelper provideNetworkTechnicalInspectionHelper(
      NetworkDriverInspectionHelperImpl networkDriverInspectionHelperImpl) {
    // A null from the module method makes checkNotNullFromProvides throw, so the interface binding
    // is never null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideNetworkTechnicalInspectionHelper(networkDriverInspectionHelperImpl));
  }
}
