/*
 * Implements NetworkProfileHelper by forwarding every call unchanged to the injected
 * NetworkProfileAPI and returning its ApiResult as is. No caching, retries or mapping happen here.
 * Because the constructor carries @Inject, the dependency-injection graph supplies the
 * Retrofit-built API. Each method suspends only for as long as the underlying request does.
 */
package com.melnotia.simorgh.core.network.retrofit.api.profile

import com.melnotia.simorgh.core.network.postModel.PostCreateTicket
import com.melnotia.simorgh.core.network.postModel.PostProfileUser
import com.melnotia.simorgh.core.network.postModel.PutUpdateProfileImage
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseCreateTicket
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseMyRefreshTokens
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseMyTickets
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseProfileUpdate
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUpdateProfileImage
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import javax.inject.Inject

/**
 * networkProfileApi is the only state. Each override below passes its arguments to the API method
 * of the same name, so the parameter and result types must stay identical to NetworkProfileAPI's.
 */
class NetworkProfileHelperImpl @Inject constructor(
    private val networkProfileApi: NetworkProfileAPI
) : NetworkProfileHelper {

    override suspend fun getUserProfileDetails(): ApiResult<ResponseUserProfile> {
        return networkProfileApi.getUserProfileDetails()
    }

    override suspend fun getUserProfilePicture(): ApiResult<String> {
        return networkProfileApi.getUserProfilePicture()
    }

    override suspend fun postProfileUpdate(model: PostProfileUser): ApiResult<ResponseProfileUpdate> {
        return networkProfileApi.postProfileUpdate(model)
    }

    override suspend fun putUpdateProfileImage(model: PutUpdateProfileImage): ApiResult<ResponseUpdateProfileImage> {
        return networkProfileApi.putUpdateProfileImage(model)
    }

    /**
     * The url is neither checked nor rewritten here, and Retrofit resolves whatever string
     * arrives.
     */
    override suspend fun getUserRefreshTokens(url: String): ApiResult<ResponseMyRefreshTokens> {
        return networkProfileApi.getUserRefreshTokens(url)
    }

    override suspend fun deleteRevokeToken(tokenId: String): ApiResult<Unit> {
        return networkProfileApi.deleteRevokeToken(tokenId)
    }

    override suspend fun getMyTickets(url: String): ApiResult<ResponseMyTickets> {
        return networkProfileApi.getMyTickets(url)
    }

    override suspend fun postCreateTicket(model: PostCreateTicket): ApiResult<ResponseCreateTicket> {
        return networkProfileApi.postCreateTicket(model)
    }
}
