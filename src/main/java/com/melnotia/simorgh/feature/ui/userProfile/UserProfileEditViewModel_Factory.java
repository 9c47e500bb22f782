/*
 * Creates UserProfileEditViewModel instances from four providers: the profile network repository,
 * the GlobalErrorHandler, a Context and a SavedStateHandle. create only stores the providers.
 * Every get call fetches a current value from each one and passes all four to newInstance, which
 * calls the view model's constructor. The order of values in get, newInstance and the constructor
 * must stay aligned when a dependency is added or removed.
 */
package com.melnotia.simorgh.feature.ui.userProfile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileEditViewModel_Factory implements Factory<UserProfileEditViewModel> {
  private final Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The SavedStateHandle is not held by the factory itself. Each get call takes whatever handle
   * the provider supplies at that moment, so one factory can serve view models with different
   * saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private UserProfileEditViewModel_Factory(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileNetworkRepositoryProvider = profileNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserProfileEditViewModel get() {
    // Values are fetched left to right: repository, error handler, Context, then SavedStateHandle.
    // If any provider throws, get throws and no view model is built.
    return newInstance(profileNetworkRepositoryProvider.get(), errorHandlerProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static UserProfileEditViewModel_Factory create(
      Provider<ProfileNetworkRepository> profileNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserProfileEditViewModel_Factory(profileNetworkRepositoryProvider, errorHandlerProvider, contextProvider, savedStateHandleProvider);
  }

  /**
   * Arguments are forwarded positionally to the constructor, so this signature mirrors the
   * constructor's parameter list.
   */
  public static UserProfileEditViewModel newInstance(
      ProfileNetworkRepository profileNetworkRepository, GlobalErrorHandler errorHandler,
      Context context, SavedStateHandle savedStateHandle) {
    return new UserProfileEditViewModel(profileNetworkRepository, errorHandler, context, savedStateHandle);
  }
}
