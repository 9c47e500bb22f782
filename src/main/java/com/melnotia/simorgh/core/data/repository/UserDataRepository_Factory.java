/*
 * Builds UserDataRepository objects for the injector: create wraps a provider of
 * PreferencesDataSource, and each get call asks that provider for a data source and passes it to
 * newInstance, which calls the repository constructor.
 */
package com.melnotia.simorgh.core.data.repository;

import com.melnotia.simorgh.core.datastore.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private UserDataRepository_Factory(Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public UserDataRepository get() {
    // The provider is read at call time, so every get builds a new repository around whatever the
    // provider returns then.
    return newInstance(preferencesDataSourceProvider.get());
  }

  public static UserDataRepository_Factory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new UserDataRepository_Factory(preferencesDataSourceProvider);
  }

  public static UserDataRepository newInstance(PreferencesDataSource preferencesDataSource) {
    return new UserDataRepository(preferencesDataSource);
  }
}
