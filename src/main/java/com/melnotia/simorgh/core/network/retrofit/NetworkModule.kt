/*
 * Configures the app-wide HTTP stack for Dagger: one Moshi instance and converter, two OkHttp
 * clients with a Retrofit on each, and a Coil image loader. The unqualified client shares a
 * Dispatcher and adds the token header and an authenticator. The "base" client has only logging
 * and 30-second timeouts, and it backs the Retrofit named "auth". Both Retrofits use the same base
 * URL, converter and ApiResult call adapter factory.
 */
package com.melnotia.simorgh.core.network.retrofit

import android.content.Context
import coil.ImageLoader
import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor
import com.melnotia.simorgh.core.network.retrofit.interceptor.TokenAuthenticator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
object NetworkModule {

    /** The backend's address: the code's URL unless the system property `simorgh.api.url` names another (e.g. the stub server). */
    val baseUrl: String get() = System.getProperty("simorgh.api.url") ?: "https://api.backend.example/"

    @Singleton
    @Provides
    fun provideDispatcher(): Dispatcher {
        return Dispatcher()
    }

    @Singleton
    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Singleton
    @Provides
    fun provideMoshiConverter(moshiBuilder : Moshi ): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshiBuilder)
            .withNullSerialization().asLenient()
    }


    @Provides
    @Singleton
    @Named("base")
    fun provideBaseOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()

        val builder = OkHttpClient.Builder()
            .addNetworkInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("auth")
    fun provideAuthRetrofit(@Named("base") okHttpClient: OkHttpClient, moshiConverter: MoshiConverterFactory): Retrofit {

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(moshiConverter)
            .addCallAdapterFactory(ApiResultCallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(headerTokenInterceptor: HeaderTokenInterceptor,tokenAuthenticator: TokenAuthenticator  ,dispatcher: Dispatcher): OkHttpClient {

        // This mutates the singleton Dispatcher, so the cap of 8 concurrent requests applies
        // wherever that Dispatcher is injected.
        dispatcher.maxRequests = 8

        val logging = HttpLoggingInterceptor()

        // No timeouts are set here, so OkHttp's defaults apply. The authenticator is consulted on
        // a 401 response; the "base" client has none, so refresh-token calls are never passed to
        // it.
        val builder = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .addInterceptor(headerTokenInterceptor)
            .authenticator(tokenAuthenticator)
            .addNetworkInterceptor(logging)

        return builder.build()
    }
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshiConverter: MoshiConverterFactory): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(moshiConverter)
            .addCallAdapterFactory(ApiResultCallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun coilImageLoader(@ApplicationContext applicationContext: Context, headerTokenInterceptor: HeaderTokenInterceptor): ImageLoader {
        // Image downloads carry the same Bearer token as the API calls.
        return ImageLoader.Builder(applicationContext)
            .okHttpClient {
                // This is a separate client without the authenticator or the shared Dispatcher, so
                // image requests are not handed to TokenAuthenticator on a 401 and do not count
                // toward the cap of 8.
                OkHttpClient.Builder()
                    .addInterceptor(headerTokenInterceptor)
                    .build()
            }
            .build()
    }

}
