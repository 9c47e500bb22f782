/*
 * Builds LoginByUserNameAndPasswordViewModel objects for Dagger from five providers: context,
 * SavedStateHandle, login network repository, access token repository and error handler. create()
 * stores the providers once. Each get() reads every provider and passes the values to newInstance,
 * which calls the ViewModel constructor, so each result is a new ViewModel. Since providers are
 * kept instead of values, the repositories and handle each ViewModel gets depend on how those
 * bindings are scoped.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.AccessTokenRepository;
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginByUserNameAndPasswordViewModel_Factory implements Factory<LoginByUserNameAndPasswordViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * Private, so create() is the only entry point. All five providers are stored unchanged, and
   * none is checked for null.
   */
  private LoginByUserNameAndPasswordViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.driverLoginNetworkRepositoryProvider = driverLoginNetworkRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginByUserNameAndPasswordViewModel get() {
    // Resolves all five providers in the constructor's parameter order, then builds a new
    // ViewModel.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), driverLoginNetworkRepositoryProvider.get(), accessTokenRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static LoginByUserNameAndPasswordViewModel_Factory create(
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new LoginByUserNameAndPasswordViewModel_Factory(contextProvider, savedStateHandleProvider, driverLoginNetworkRepositoryProvider, accessTokenRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Constructs the ViewModel directly from resolved values. Adding or reordering a constructor
   * parameter requires matching this signature and the call in get().
   */
  public static LoginByUserNameAndPasswordViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, LoginNetworkRepository driverLoginNetworkRepository,
      AccessTokenRepository accessTokenRepository, GlobalErrorHandler errorHandler) {
    return new LoginByUserNameAndPasswordViewModel(context, savedStateHandle, driverLoginNetworkRepository, accessTokenRepository, errorHandler);
  }
}
