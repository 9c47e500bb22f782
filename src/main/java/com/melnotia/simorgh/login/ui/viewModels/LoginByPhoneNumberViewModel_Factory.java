/*
 * Builds LoginByPhoneNumberViewModel objects for Dagger. create() stores providers for the
 * context, the SavedStateHandle, the login network repository and the error handler. Each get()
 * reads all four and hands them to newInstance, which invokes the ViewModel constructor. Because
 * providers are kept rather than values, each get() queries them again, so what each ViewModel
 * receives depends on how those bindings are scoped.
 */
package com.melnotia.simorgh.login.ui.viewModels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginByPhoneNumberViewModel_Factory implements Factory<LoginByPhoneNumberViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginNetworkRepository> loginNetworkRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  /**
   * Reachable only through create(). The providers are kept as given, with no null checks.
   */
  private LoginByPhoneNumberViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginNetworkRepository> loginNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginNetworkRepositoryProvider = loginNetworkRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginByPhoneNumberViewModel get() {
    // Each call yields a distinct ViewModel, with the providers resolved left to right in
    // constructor order.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), loginNetworkRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static LoginByPhoneNumberViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginNetworkRepository> loginNetworkRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new LoginByPhoneNumberViewModel_Factory(contextProvider, savedStateHandleProvider, loginNetworkRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Builds the ViewModel from ready values without providers. The argument order mirrors the
   * constructor.
   */
  public static LoginByPhoneNumberViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, LoginNetworkRepository loginNetworkRepository,
      GlobalErrorHandler errorHandler) {
    return new LoginByPhoneNumberViewModel(context, savedStateHandle, loginNetworkRepository, errorHandler);
  }
}
