/*
 * Injects MainActivity fields: injectMembers pulls a UserDataRepository from the provider given to
 * create and hands it to injectUserDataRepository, which writes the activity's userDataRepository
 * field.
 */
package com.melnotia.simorgh;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private MainActivity_MembersInjector(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new MainActivity_MembersInjector(userDataRepositoryProvider);
  }

  /**
   * Static so callers can set the field with a ready value and no provider; the field needs
   * package or wider access for this assignment.
   */
  public static void injectUserDataRepository(MainActivity instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
