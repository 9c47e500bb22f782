/*
 * Creates AccessTokenRepository objects from two providers, one for PreferencesDataSource and one
 * for ConvertJWTBody; create stores both, and get resolves each and forwards them to newInstance,
 * which calls the constructor.
 */
package com.melnotia.simorgh.core.network.repository;

import com.melnotia.simorgh.core.datastore.PreferencesDataSource;
import com.melnotia.simorgh.core.network.responseModel.util.ConvertJWTBody;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessTokenRepository_Factory implements Factory<AccessTokenRepository> {
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<ConvertJWTBody> convertJWTBodyProvider;

  private AccessTokenRepository_Factory(
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ConvertJWTBody> convertJWTBodyProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.convertJWTBodyProvider = convertJWTBodyProvider;
  }

  @Override
  public AccessTokenRepository get() {
    // Both providers are queried on every call, preferences first, so each get yields a new
    // repository; the argument order must match the constructor's parameter order.
    return newInstance(preferencesDataSourceProvider.get(), convertJWTBodyProvider.get());
  }

  public static AccessTokenRepository_Factory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<ConvertJWTBody> convertJWTBodyProvider) {
    return new AccessTokenRepository_Factory(preferencesDataSourceProvider, convertJWTBodyProvider);
  }

  /**
   * Lets callers build the repository directly when they already hold both dependencies.
   */
  public static AccessTokenRepository newInstance(PreferencesDataSource preferencesDataSource,
      ConvertJWTBody convertJWTBody) {
    return new AccessTokenRepository(preferencesDataSource, convertJWTBody);
  }
}
