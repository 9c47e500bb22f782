/*
 * Builds LoginOTPVerificationViewModel objects for Dagger from four providers: SavedStateHandle,
 * login network repository, access token repository and error handler. No Context is taken here,
 * unlike the other factories in this package. create() stores the providers, and each get() reads
 * them all and passes the values to newInstance, which calls the ViewModel constructor. Providers
 * are queried again on every get(), so scoping of those bindings decides whether ViewModels share
 * them.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.AccessTokenRepository;
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginOTPVerificationViewModel_Factory implements Factory<LoginOTPVerificationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * Private, so instances come only from create(). The providers are stored as given, without null
   * checks.
   */
  private LoginOTPVerificationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.driverLoginNetworkRepositoryProvider = driverLoginNetworkRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginOTPVerificationViewModel get() {
    // Resolves the four providers in constructor order and returns a new ViewModel each time.
    return newInstance(savedStateHandleProvider.get(), driverLoginNetworkRepositoryProvider.get(), accessTokenRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static LoginOTPVerificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginNetworkRepository> driverLoginNetworkRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new LoginOTPVerificationViewModel_Factory(savedStateHandleProvider, driverLoginNetworkRepositoryProvider, accessTokenRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Builds the ViewModel from already-resolved values. Parameters are positional and must match
   * the ViewModel constructor's order.
   */
  public static LoginOTPVerificationViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginNetworkRepository driverLoginNetworkRepository,
      AccessTokenRepository accessTokenRepository, GlobalErrorHandler errorHandler) {
    return new LoginOTPVerificationViewModel(savedStateHandle, driverLoginNetworkRepository, accessTokenRepository, errorHandler);
  }
}
