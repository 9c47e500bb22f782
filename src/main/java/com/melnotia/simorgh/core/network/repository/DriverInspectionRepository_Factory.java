/*
 * Produces DriverInspectionRepository objects around a NetworkDriverInspectionHelper: create
 * captures the helper provider, and get pulls a helper from it and passes it through newInstance
 * to the constructor.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DriverInspectionRepository_Factory implements Factory<DriverInspectionRepository> {
  private final Provider<NetworkDriverInspectionHelper> networkDriverInspectionHelperProvider;

  private DriverInspectionRepository_Factory(
      Provider<NetworkDriverInspectionHelper> networkDriverInspectionHelperProvider) {
    this.networkDriverInspectionHelperProvider = networkDriverInspectionHelperProvider;
  }

  @Override
  public DriverInspectionRepository get() {
    // The helper is fetched on each call rather than stored, so whether repositories share one
    // helper depends on the provider given to create.
    return newInstance(networkDriverInspectionHelperProvider.get());
  }

  public static DriverInspectionRepository_Factory create(
      Provider<NetworkDriverInspectionHelper> networkDriverInspectionHelperProvider) {
    return new DriverInspectionRepository_Factory(networkDriverInspectionHelperProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static DriverInspectionRepository newInstance(
      NetworkDriverInspectionHelper networkDriverInspectionHelper) {
    return new DriverInspectionRepository(networkDriverInspectionHelper);
  }
}
