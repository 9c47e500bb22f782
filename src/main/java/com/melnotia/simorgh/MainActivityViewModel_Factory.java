/*
 * Builds MainActivityViewModel instances for Dagger. The create method wraps three providers, and
 * each get call pulls a Context, a UserDataRepository and a GlobalNetworkRepository from them and
 * passes them to newInstance, which calls the constructor. newInstance can also be called directly
 * with ready values, bypassing the providers.
 */
package com.melnotia.simorgh;

import android.content.Context;

import com.melnotia.simorgh.core.data.repository.UserDataRepository;
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  /**
   * Private so the only way to build the factory is through create.
   */
  private MainActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The providers are asked on every call, so whether dependencies are shared across view models
    // depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), userDataRepositoryProvider.get(), globalNetworkRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider) {
    return new MainActivityViewModel_Factory(contextProvider, userDataRepositoryProvider, globalNetworkRepositoryProvider);
  }

  public static MainActivityViewModel newInstance(Context context,
      UserDataRepository userDataRepository, GlobalNetworkRepository globalNetworkRepository) {
    return new MainActivityViewModel(context, userDataRepository, globalNetworkRepository);
  }
}
