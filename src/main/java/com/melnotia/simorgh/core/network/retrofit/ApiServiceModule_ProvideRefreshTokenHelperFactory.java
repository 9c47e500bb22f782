/*
 * Supplies NetworkRefreshTokenHelper: get() obtains a NetworkRefreshTokenHelperImpl from its
 * provider and hands it to ApiServiceModule.INSTANCE.provideRefreshTokenHelper, whose null-checked
 * result is returned.
 */
package com.melnotia.simorgh.core.network.retrofit;

import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelper;
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideRefreshTokenHelperFactory implements Factory<NetworkRefreshTokenHelper> {
  /**
   * Provider of the implementation; it is only stored at construction and is first called inside
   * get().
   */
  private final Provider<NetworkRefreshTokenHelperImpl> networkRefreshTokenHelperImplProvider;

  private ApiServiceModule_ProvideRefreshTokenHelperFactory(
      Provider<NetworkRefreshTokenHelperImpl> networkRefreshTokenHelperImplProvider) {
    this.networkRefreshTokenHelperImplProvider = networkRefreshTokenHelperImplProvider;
  }

  @Override
  public NetworkRefreshTokenHelper get() {
    return provideRefreshTokenHelper(networkRefreshTokenHelperImplProvider.get());
  }

  public static ApiServiceModule_ProvideRefreshTokenHelperFactory create(
      Provider<NetworkRefreshTokenHelperImpl> networkRefreshTokenHelperImplProvider) {
    return new ApiServiceModule_ProvideRefreshTokenHelperFactory(networkRefreshTokenHelperImplProvider);
  }

  /**
   * This static form does the same step for callers that already hold a
   * NetworkRefreshTokenHelperImpl; if the module method returns null, checkNotNullFromProvides
   * throws.
   */
  public static NetworkRefreshTokenHelper provideRefreshTokenHelper(
      NetworkRefreshTokenHelperImpl networkRefreshTokenHelperImpl) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideRefreshTokenHelper(networkRefreshTokenHelperImpl));
  }
}
