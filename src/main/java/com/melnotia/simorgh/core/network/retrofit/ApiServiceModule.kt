/*
 * Supplies Retrofit-backed API interfaces and binds each helper interface to its concrete
 * implementation for Dagger injection. Each of the six service areas has a pair of providers. One
 * asks an injected Retrofit instance to build the interface with create. The other returns the
 * injected Impl as its helper interface, so callers depend on the interface while Dagger builds
 * the Impl. The refresh-token API takes the Retrofit named "auth"; all other APIs use the
 * unqualified one. No provider is scoped, so Dagger calls each one again for every injection
 * point.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionAPI
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelper
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalAPI
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelper
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginAPI
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelper
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesAPI
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelper
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileAPI
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelper
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenAPI
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelper
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
object ApiServiceModule {

    @Provides
    fun provideNetworkLoginApi(retrofit: Retrofit): NetworkLoginAPI {
        // Retrofit builds a runtime proxy from the interface's annotations. It uses the
        // unqualified instance, whose client adds the token header and the authenticator.
        return retrofit.create(NetworkLoginAPI::class.java)
    }

    @Provides
    fun provideLoginHelper(networkLoginHelperImpl: NetworkLoginHelperImpl): NetworkLoginHelper {
        // Dagger supplies the Impl from its own binding, and this provider only exposes that same
        // object under the helper interface type.
        return networkLoginHelperImpl
    }

    @Provides
    fun provideNetworkRefreshTokenApi(@Named("auth") retrofit: Retrofit): NetworkRefreshTokenAPI {
        return retrofit.create(NetworkRefreshTokenAPI::class.java)
    }

    @Provides
    fun provideRefreshTokenHelper(networkRefreshTokenHelperImpl: NetworkRefreshTokenHelperImpl): NetworkRefreshTokenHelper {
        return networkRefreshTokenHelperImpl
    }


    @Provides
    fun provideNetworkProfileApi(retrofit: Retrofit): NetworkProfileAPI {
        return retrofit.create(NetworkProfileAPI::class.java)
    }

    @Provides
    fun provideProfileHelper(networkProfileHelperImpl: NetworkProfileHelperImpl): NetworkProfileHelper {
        return networkProfileHelperImpl
    }

    @Provides
    fun provideNetworkGeneralAPI(retrofit: Retrofit): NetworkGlobalAPI {
        return retrofit.create(NetworkGlobalAPI::class.java)
    }

    @Provides
    fun provideNetworkGeneralHelper(networkGeneralAPIHelperImpl: NetworkGlobalHelperImpl): NetworkGlobalHelper {
        return networkGeneralAPIHelperImpl
    }

    @Provides
    fun provideNetworkMyVehiclesAPI(retrofit: Retrofit): NetworkMyVehiclesAPI {
        return retrofit.create(NetworkMyVehiclesAPI::class.java)
    }

    @Provides
    fun provideNetworkMyVehiclesHelper(networkMyVehiclesAPIHelperImpl: NetworkMyVehiclesHelperImpl): NetworkMyVehiclesHelper {
        return networkMyVehiclesAPIHelperImpl
    }


    @Provides
    fun provideNetworkTechnicalInspectionAPI(retrofit: Retrofit): NetworkDriverInspectionAPI {
        // The names of the inspection providers differ from the DriverInspection types they
        // return. Dagger matches on return type, so these names have no effect on wiring.
        return retrofit.create(NetworkDriverInspectionAPI::class.java)
    }

    @Provides
    fun provideNetworkTechnicalInspectionHelper(networkTechnicalInspectionAPIHelperImpl: NetworkDriverInspectionHelperImpl): NetworkDriverInspectionHelper {
        return networkTechnicalInspectionAPIHelperImpl
    }
}
