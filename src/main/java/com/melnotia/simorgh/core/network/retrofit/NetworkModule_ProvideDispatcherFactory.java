/*
 * Supplies the OkHttp Dispatcher from the NetworkModule singleton without any inputs. create()
 * hands back one lazily built shared factory.
 */
package com.melnotia.simorgh.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Dispatcher;

public final class NetworkModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  @Override
  public Dispatcher get() {
    return provideDispatcher();
  }

  public static NetworkModule_ProvideDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatcher provideDispatcher() {
    // Throws if the module returns null, so consumers never receive a null dispatcher.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to the holder class.
     */
    static final NetworkModule_ProvideDispatcherFactory INSTANCE = new NetworkModule_ProvideDispatcherFactory();
  }
}
