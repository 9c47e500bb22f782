/*
 * Supplies the base OkHttpClient by delegating to the NetworkModule singleton, and needs no
 * inputs. create() therefore returns one shared factory, and each get() calls through to the
 * module again.
 */
package com.melnotia.simorgh.core.network.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideBaseOkHttpClient();
  }

  public static NetworkModule_ProvideBaseOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideBaseOkHttpClient() {
    // A null return from the module method throws here rather than reaching the object graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseOkHttpClient());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization builds this the first time create() touches the holder, and only
     * once.
     */
    static final NetworkModule_ProvideBaseOkHttpClientFactory INSTANCE = new NetworkModule_ProvideBaseOkHttpClientFactory();
  }
}
