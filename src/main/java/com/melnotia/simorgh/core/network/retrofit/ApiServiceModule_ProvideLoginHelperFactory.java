/*
 * Supplies the NetworkLoginHelper binding: get() obtains a NetworkLoginHelperImpl from its
 * provider and hands it to ApiServiceModule.INSTANCE.provideLoginHelper, returning that result
 * under the interface type.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelper;
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideLoginHelperFactory implements Factory<NetworkLoginHelper> {
  private final Provider<NetworkLoginHelperImpl> networkLoginHelperImplProvider;

  private ApiServiceModule_ProvideLoginHelperFactory(
      Provider<NetworkLoginHelperImpl> networkLoginHelperImplProvider) {
    this.networkLoginHelperImplProvider = networkLoginHelperImplProvider;
  }

  @Override
  public NetworkLoginHelper get() {
    // The provider is called again on each get(), so the binding of NetworkLoginHelperImpl, not
    // this factory, decides whether instances are shared.
    return provideLoginHelper(networkLoginHelperImplProvider.get());
  }

  public static ApiServiceModule_ProvideLoginHelperFactory create(
      Provider<NetworkLoginHelperImpl> networkLoginHelperImplProvider) {
    return new ApiServiceModule_ProvideLoginHelperFactory(networkLoginHelperImplProvider);
  }

  public static NetworkLoginHelper provideLoginHelper(NetworkLoginHelperImpl networkLoginHelperImpl) {
    // checkNotNullFromProvides throws when the module method returns null, so no null reaches code
    // that injects NetworkLoginHelper.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideLoginHelper(networkLoginHelperImpl));
  }
}
