/*
 * Supplies PreferencesDataSource objects to the injector by pulling a DataStore of UserPreferences
 * from a provider and handing it to the data source constructor through newInstance.
 */
package com.melnotia.simorgh.core.datastore;

import androidx.datastore.core.DataStore;

import com.melnotia.simorgh.core.protoDatastore.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesDataSource_Factory implements Factory<PreferencesDataSource> {
  private final Provider<DataStore<UserPreferences>> userPreferencesProvider;

  private PreferencesDataSource_Factory(
      Provider<DataStore<UserPreferences>> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PreferencesDataSource get() {
    // No instance is kept here: each get call reads the provider again and builds a fresh data
    // source.
    return newInstance(userPreferencesProvider.get());
  }

  public static PreferencesDataSource_Factory create(
      Provider<DataStore<UserPreferences>> userPreferencesProvider) {
    return new PreferencesDataSource_Factory(userPreferencesProvider);
  }

  /**
   * Builds the data source without a provider, for callers that already hold the DataStore.
   */
  public static PreferencesDataSource newInstance(DataStore<UserPreferences> userPreferences) {
    return new PreferencesDataSource(userPreferences);
  }
}
