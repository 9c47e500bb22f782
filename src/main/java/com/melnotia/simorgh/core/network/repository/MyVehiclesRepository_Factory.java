/*
 * Supplies MyVehiclesRepository objects: the provider of NetworkMyVehiclesHelper kept from create
 * is asked for a helper on every get, and newInstance wraps it in a new repository.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyVehiclesRepository_Factory implements Factory<MyVehiclesRepository> {
  private final Provider<NetworkMyVehiclesHelper> myVehiclesHelperProvider;

  private MyVehiclesRepository_Factory(
      Provider<NetworkMyVehiclesHelper> myVehiclesHelperProvider) {
    this.myVehiclesHelperProvider = myVehiclesHelperProvider;
  }

  @Override
  public MyVehiclesRepository get() {
    // No repository is retained between calls, so each get returns a distinct object.
    return newInstance(myVehiclesHelperProvider.get());
  }

  public static MyVehiclesRepository_Factory create(
      Provider<NetworkMyVehiclesHelper> myVehiclesHelperProvider) {
    return new MyVehiclesRepository_Factory(myVehiclesHelperProvider);
  }

  public static MyVehiclesRepository newInstance(NetworkMyVehiclesHelper myVehiclesHelper) {
    return new MyVehiclesRepository(myVehiclesHelper);
  }
}
