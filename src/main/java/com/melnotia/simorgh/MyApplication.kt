package com.melnotia.simorgh

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * The Hilt application. Its interceptor is injected in onCreate, before any screen asks Coil for
 * the singleton image loader, so image downloads carry the same Bearer token as the API calls.
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), SingletonImageLoader.Factory {

    @Inject
    lateinit var headerTokenInterceptor: HeaderTokenInterceptor

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
    }

    override fun newImageLoader(context: PlatformContext): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                add(OkHttpNetworkFetcherFactory(callFactory = {
                    OkHttpClient.Builder()
                        .addInterceptor(headerTokenInterceptor)
                        .build()
                }))
            }
            .build()
}
