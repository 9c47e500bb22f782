/*
 * Builds AddNewOneTicketViewModel instances from four providers: ProfileNetworkRepository,
 * GlobalNetworkRepository, GlobalErrorHandler and SavedStateHandle. create wraps the four
 * providers in a new factory. Each get call draws one value from each provider in that order.
 * newInstance then passes the four values to the constructor in the same order.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository;
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewOneTicketViewModel_Factory implements Factory<AddNewOneTicketViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  // The SavedStateHandle arrives through a provider like the other dependencies. Each get call
  // therefore receives whatever handle the provider returns at that moment, not one fixed when the
  // factory was created.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddNewOneTicketViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.globalNetworkRepositoryProvider = globalNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddNewOneTicketViewModel get() {
    // Every call builds a new view model and asks all four providers again. Nothing from an
    // earlier call is reused here.
    return newInstance(profileNetworkRepositoryProvider.get(), globalNetworkRepositoryProvider.get(), errorHandlerProvider.get(), savedStateHandleProvider.get());
  }

  public static AddNewOneTicketViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalNetworkRepository> globalNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddNewOneTicketViewModel_Factory(profileNetworkRepositoryProvider, globalNetworkRepositoryProvider, errorHandlerProvider, savedStateHandleProvider);
  }

  // Takes ready values directly, bypassing the providers. The arguments are passed positionally to
  // the constructor, so their order here must match the constructor's parameter order.
  public static AddNewOneTicketViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository,
      GlobalNetworkRepository globalNetworkRepository, GlobalErrorHandler errorHandler,
      SavedStateHandle savedStateHandle) {
    return new AddNewOneTicketViewModel(profileNetworkRepository, globalNetworkRepository, errorHandler, savedStateHandle);
  }
}
