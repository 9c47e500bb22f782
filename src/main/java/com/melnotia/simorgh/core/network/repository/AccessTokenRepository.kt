/*
 * Saves tokens and the user profile after login or token refresh, and reads them back from
 * PreferencesDataSource. Each setter decodes the access token as a JWT, turns it into a claims
 * model with ConvertJWTBody, then writes the token triple and the user data. Each getter takes a
 * one-off snapshot with first() on the stored flows.
 */
package com.melnotia.simorgh.core.network.repository

import com.melnotia.simorgh.core.datastore.PreferencesDataSource
import com.melnotia.simorgh.core.model.prefrences.JwtToken
import com.melnotia.simorgh.core.network.responseModel.util.ConvertJWTBody
import com.melnotia.simorgh.core.network.responseModel.util.JWTUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class AccessTokenRepository @Inject constructor(
    private val preferencesDataSource : PreferencesDataSource,
    private val convertJWTBody: ConvertJWTBody
) {

    /**
     * On refresh, only the name, full name and id are taken from the new claims. The phone number,
     * national code and role flags are copied from the stored user data, and the user is marked
     * logged in.
     */
    suspend fun setRefreshedAccessToken(
        accessToken: String?,
        refreshToken: String?,
        expiresIn:Int
    ){
        // A null token is decoded as an empty string, and a null claims model turns every
        // claim-based field into an empty string.
        val jwtBody = JWTUtils.decoded(accessToken.orEmpty())
        val jwtBodyModel = convertJWTBody.getJwtBodyModel(jwtBody)
        preferencesDataSource.apply {
            setJwtToken(accessToken,refreshToken,expiresIn)
            setUserIsLogin(true)

            // Read after the token and login flag are written; the stored userName is saved again
            // as userNationalCode.
            val userData = userData.first()
            setUserData(
                userName = jwtBodyModel?.uniqueName.orEmpty(),
                userFullName = jwtBodyModel?.fullName.orEmpty(),
                userId = jwtBodyModel?.nameid.orEmpty(),
                userPhoneNumber = userData.userPhoneNumber,
                userNationalCode = userData.userName,
                isDriver = userData.isDriver,
                isTechnicalManager = userData.isTechnicalManager
            )

        }
    }

    /**
     * The login path takes every field from the claims plus the caller's phone number, but it does
     * not set the logged-in flag.
     */
    suspend fun setAccessToken(
        accessToken: String?,
        refreshToken: String?,
        expiresIn:Int,
        phoneNumber:String?
    ){

        val jwtBody = JWTUtils.decoded(accessToken.orEmpty())
        val jwtBodyModel = convertJWTBody.getJwtBodyModel(jwtBody)
        preferencesDataSource.apply {
            setJwtToken(accessToken,refreshToken,expiresIn)

            setUserData(
                userName = jwtBodyModel?.uniqueName.orEmpty(),
                userFullName = jwtBodyModel?.fullName.orEmpty(),
                userId = jwtBodyModel?.nameid.orEmpty(),
                userPhoneNumber = phoneNumber.orEmpty(),
                userNationalCode = jwtBodyModel?.uniqueName.orEmpty(),
                isDriver = jwtBodyModel?.isDriver?: false,
                isTechnicalManager = jwtBodyModel?.isTechnicalManager?: false
            )
        }
    }

    suspend fun setUserIsLogin(isLogin:Boolean){
        preferencesDataSource.setUserIsLogin(isLogin)
    }

    suspend fun getJwtAccessToken(): String{
        // first() suspends until the store emits once and returns that value without observing
        // later changes.
        return preferencesDataSource.jwtToken.first().accessToken
    }

    suspend fun getRefreshToken(): String{
        return preferencesDataSource.jwtToken.first().refreshToken
    }


    suspend fun getUserName(): String{
        return preferencesDataSource.userData.first().userName
    }

    suspend fun getJwtToken(): JwtToken{
        return preferencesDataSource.jwtToken.first()
    }


    suspend fun isDriver(): Boolean {
        return preferencesDataSource.userData.first().isDriver
    }

    suspend fun clearAccessToken(){
        preferencesDataSource.clearPreferences()
    }
}
