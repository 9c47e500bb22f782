/*
 * Supplies NetworkProfileHelper: each get() fetches a NetworkProfileHelperImpl from its provider
 * and passes it to ApiServiceModule.INSTANCE.provideProfileHelper, returning that result under the
 * interface type.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelper;
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideProfileHelperFactory implements Factory<NetworkProfileHelper> {
  private final Provider<NetworkProfileHelperImpl> networkProfileHelperImplProvider;

  private ApiServiceModule_ProvideProfileHelperFactory(
      Provider<NetworkProfileHelperImpl> networkProfileHelperImplProvider) {
    this.networkProfileHelperImplProvider = networkProfileHelperImplProvider;
  }

  @Override
  public NetworkProfileHelper get() {
    // The implementation is requested on every call, so the implementation's own binding decides
    // whether two get() calls share one helper.
    return provideProfileHelper(networkProfileHelperImplProvider.get());
  }

  public static ApiServiceModule_ProvideProfileHelperFactory create(
      Provider<NetworkProfileHelperImpl> networkProfileHelperImplProvider) {
    return new ApiServiceModule_ProvideProfileHelperFactory(networkProfileHelperImplProvider);
  }

  public static NetworkProfileHelper provideProfileHelper(
      NetworkProfileHelperImpl networkProfileHelperImpl) {
    // checkNotNullFromProvides throws on a null module result, so every successful call returns a
    // NetworkProfileHelper.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideProfileHelper(networkProfileHelperImpl));
  }
}
