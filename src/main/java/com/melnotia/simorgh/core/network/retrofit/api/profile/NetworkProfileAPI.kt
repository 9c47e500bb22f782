/*
 * Declares the Retrofit endpoints for the signed-in user's profile, profile picture, refresh-token
 * sessions and support tickets, and Retrofit generates the implementation that
 * NetworkProfileHelperImpl wraps. Fixed paths come from ProfileApiEndPoints constants. The two
 * OData listings instead receive their whole address at call time.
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface NetworkProfileAPI {

    @GET(ProfileApiEndPoints.API_USER_PROFILE)
    suspend fun getUserProfileDetails(): ApiResult<ResponseUserProfile>

    @GET(ProfileApiEndPoints.API_USER_PROFILE_PICTURE)
    suspend fun getUserProfilePicture(): ApiResult<String>

    @PUT(ProfileApiEndPoints.API_USER_PROFILE_Update)
    suspend fun postProfileUpdate(@Body model: PostProfileUser): ApiResult<ResponseProfileUpdate>

    @PUT(ProfileApiEndPoints.API_USER_PROFILE_PICTURE_UPDATE)
    suspend fun putUpdateProfileImage(@Body model: PutUpdateProfileImage): ApiResult<ResponseUpdateProfileImage>

    @GET
    suspend fun getUserRefreshTokens(@Url url: String): ApiResult<ResponseMyRefreshTokens>

    /**
     * Retrofit percent-encodes tokenId and places it after the constant's trailing slash, so
     * tokenId "abc" becomes DELETE identity/api/OAuth/RevokeToken/abc.
     */
    @DELETE("${ProfileApiEndPoints.API_REVOKE_TOKEN}{tokenId}")
    suspend fun deleteRevokeToken(@Path("tokenId") tokenId: String): ApiResult<Unit>

    @GET
    suspend fun getMyTickets(@Url url: String): ApiResult<ResponseMyTickets>

    @POST(ProfileApiEndPoints.API_CREATE_TICKET)
    suspend fun postCreateTicket(@Body model: PostCreateTicket): ApiResult<ResponseCreateTicket>
}
