/*
 * Supplies a CoroutineScope built by CoroutineScopesModule from a dispatcher. get() asks
 * dispatcherProvider for a dispatcher on every call and hands it to providesCoroutineScope.
 */
package com.melnotia.simorgh.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Instances come only from create(), which wraps the given dispatcher provider.
   */
  private CoroutineScopesModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The factory keeps no scope, so each call returns whatever the module builds for that call.
    return providesCoroutineScope(dispatcherProvider.get());
  }

  public static CoroutineScopesModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CoroutineScopesModule_ProvidesCoroutineScopeFactory(dispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this
    // non-null binding.
    return Preconditions.checkNotNullFromProvides(CoroutineScopesModule.INSTANCE.providesCoroutineScope(dispatcher));
  }
}
