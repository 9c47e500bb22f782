/*
 * Builds MyTicketsViewModel instances from three providers: ProfileNetworkRepository,
 * GlobalNetworkRepository and GlobalErrorHandler. create stores the three providers in a new
 * factory. Each get call draws one value from each provider and passes them to newInstance, which
 * calls the constructor with them in that order.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTicketsViewModel_Factory implements Factory<MyTicketsViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private MyTicketsViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyTicketsViewModel get() {
    // Each call asks all three providers again and then constructs a new view model. A second call
    // therefore never returns the first instance.
    return newInstance(profileNetworkRepositoryProvider.get(), globalNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static MyTicketsViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new MyTicketsViewModel_Factory(profileNetworkRepositoryProvider, globalNetworkRepositoryProvider, errorHandlerProvider);
  }

  // Lets a caller holding all three dependencies build the view model without providers. The
  // argument order follows the constructor's parameter order.
  public static MyTicketsViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository,
      GlobalNetworkRepository globalNetworkRepository, GlobalErrorHandler errorHandler) {
    return new MyTicketsViewModel(profileNetworkRepository, globalNetworkRepository, errorHandler);
  }
}
