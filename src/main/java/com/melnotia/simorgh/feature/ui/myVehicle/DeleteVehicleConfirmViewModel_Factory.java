/*
 * Builds DeleteVehicleConfirmViewModel instances for Dagger from three providers: an Android
 * Context, a MyVehiclesRepository and a GlobalErrorHandler. The create method stores the providers
 * in a factory. Each get call reads a value from each provider and passes the three to
 * newInstance, which calls the constructor. No view model is kept, so each get call builds a new
 * one.
 */
package com.melnotia.simorgh.feature.ui.myVehicle;

import android.content.Context;

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository;
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteVehicleConfirmViewModel_Factory implements Factory<DeleteVehicleConfirmViewModel> {
  /**
   * The Context is read from its provider each time a view model is built, not once when the
   * factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MyVehiclesRepository> myVehiclesRepositoryProvider;

  private final Provider<GlobalErrorHandler> errorHandlerProvider;

  private DeleteVehicleConfirmViewModel_Factory(Provider<Context> contextProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.myVehiclesRepositoryProvider = myVehiclesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DeleteVehicleConfirmViewModel get() {
    // Context is read first, then repository, then error handler, the order the constructor takes
    // them.
    return newInstance(contextProvider.get(), myVehiclesRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static DeleteVehicleConfirmViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<MyVehiclesRepository> myVehiclesRepositoryProvider,
      Provider<GlobalErrorHandler> errorHandlerProvider) {
    return new DeleteVehicleConfirmViewModel_Factory(contextProvider, myVehiclesRepositoryProvider, errorHandlerProvider);
  }

  public static DeleteVehicleConfirmViewModel newInstance(Context context,
      MyVehiclesRepository myVehiclesRepository, GlobalErrorHandler errorHandler) {
    // Being static, this lets callers build the view model directly from a Context and the two
    // dependencies.
    return new DeleteVehicleConfirmViewModel(context, myVehiclesRepository, errorHandler);
  }
}
