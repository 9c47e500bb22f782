/*
 * Passes profile, token and ticket requests straight through to the injected NetworkProfileHelper
 * and hands back its ApiResult as is. The class keeps no state and adds no mapping or checks of
 * its own. Each call must run inside a coroutine, and the outcome of every call is whatever the
 * helper decides.
 */
package com.melnotia.simorgh.core.network.repository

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
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelper
import javax.inject.Inject

/**
 * Everything happens in the one helper received by injection, so swapping that helper changes
 * every method at once.
 */
class ProfileNetworkRepository @Inject constructor(
    private val networkProfileHelper: NetworkProfileHelper
) {
    /**
     * Takes no arguments, so the helper alone must decide which user is fetched.
     */
    suspend fun getUserProfileDetails(): ApiResult<ResponseUserProfile> =
        networkProfileHelper.getUserProfileDetails()

    /**
     * The picture comes back as a plain String inside ApiResult, not as a response model.
     */
    suspend fun getUserProfilePicture(): ApiResult<String> =
        networkProfileHelper.getUserProfilePicture()

    suspend fun postProfileUpdate(model: PostProfileUser): ApiResult<ResponseProfileUpdate> =
        networkProfileHelper.postProfileUpdate(model)

    suspend fun putUpdateProfileImage(model: PutUpdateProfileImage): ApiResult<ResponseUpdateProfileImage> =
        networkProfileHelper.putUpdateProfileImage(model)

    /**
     * The caller supplies the whole url, so paging or filtering is encoded by the caller, not
     * here.
     */
    suspend fun getUserRefreshTokens(url: String): ApiResult<ResponseMyRefreshTokens> =
        networkProfileHelper.getUserRefreshTokens(url)

    /**
     * A successful revoke yields Unit, so callers can only tell success from failure.
     */
    suspend fun deleteRevokeToken(tokenId: String): ApiResult<Unit> =
        networkProfileHelper.deleteRevokeToken(tokenId)

    suspend fun getMyTickets(url: String): ApiResult<ResponseMyTickets> =
        networkProfileHelper.getMyTickets(url)

    /**
     * The request model is forwarded unchanged, with no validation at this layer.
     */
    suspend fun postCreateTicket(model: PostCreateTicket): ApiResult<ResponseCreateTicket> =
        networkProfileHelper.postCreateTicket(model)
}
