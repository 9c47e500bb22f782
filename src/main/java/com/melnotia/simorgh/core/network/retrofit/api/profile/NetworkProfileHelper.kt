/*
 * Puts the profile calls behind an interface whose methods match NetworkProfileAPI one for one,
 * with the same arguments and the same ApiResult types. Callers therefore depend on this contract
 * rather than on Retrofit annotations. NetworkProfileHelperImpl is the implementation shown here.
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

interface NetworkProfileHelper {
    suspend fun getUserProfileDetails(): ApiResult<ResponseUserProfile>
    suspend fun getUserProfilePicture(): ApiResult<String>
    suspend fun postProfileUpdate(model: PostProfileUser): ApiResult<ResponseProfileUpdate>
    suspend fun putUpdateProfileImage(model: PutUpdateProfileImage): ApiResult<ResponseUpdateProfileImage>
    suspend fun getUserRefreshTokens(url: String): ApiResult<ResponseMyRefreshTokens>
    /**
     * tokenId becomes the last path segment of the revoke request.
     */
    suspend fun deleteRevokeToken(tokenId: String): ApiResult<Unit>
    suspend fun getMyTickets(url: String): ApiResult<ResponseMyTickets>
    suspend fun postCreateTicket(model: PostCreateTicket): ApiResult<ResponseCreateTicket>
}
