/*
 * Declares the Retrofit interface for shared endpoints: settings, disclaimer, FAQ, OTP expiry,
 * application versions and enum info. Retrofit builds the implementation from these annotations,
 * joining each GlobalAPIEndPoint path with the @Query arguments to form the request. Most methods
 * return ApiResult, which is not a built-in Retrofit type, so the Retrofit instance needs a call
 * adapter that produces it. downloadLatestDisclaimerFile instead returns a raw Response so that
 * its body can be streamed.
 */
package com.melnotia.simorgh.core.network.retrofit.api.general

import com.melnotia.simorgh.core.network.postModel.PostSignDisclaimer
import com.melnotia.simorgh.core.network.responseModel.general.ResponseApplicationVersions
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.responseModel.general.ResponseFaqItem
import com.melnotia.simorgh.core.network.responseModel.general.ResponseGeneralSettingItem
import com.melnotia.simorgh.core.network.responseModel.general.ResponseLatestDisclaimer
import com.melnotia.simorgh.core.network.responseModel.general.ResponseOtpExpireTimeSettingItem
import com.melnotia.simorgh.core.network.responseModel.general.ResponseSignLatestDisclaimer
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface NetworkGlobalAPI {
    /**
     * settingName becomes the Names query. For example, passing
     * SETTING_NAME_File_Max_Allowed_Size_In_Bytes requests
     * Inspection/api/setting/general?Names=DriverInspectionFileMaxAllowedSizeInBytes.
     */
    @GET(GlobalAPIEndPoint.INSPECTION_GENERAL_SETTING)
    suspend fun getInspectionGeneralSetting(
        @Query("Names") settingName: String
    ): ApiResult<List<ResponseGeneralSettingItem>>

    @GET(GlobalAPIEndPoint.LATEST_DISCLAIMER)
    suspend fun getLatestDisclaimer(
    ): ApiResult<ResponseLatestDisclaimer>

    @POST(GlobalAPIEndPoint.SIGN_DISCLAIMER)
    suspend fun postSignLatestDisclaimer(@Body model: PostSignDisclaimer): ApiResult<ResponseSignLatestDisclaimer>


    @Streaming
    @GET(GlobalAPIEndPoint.LATEST_DISCLAIMER_DOWNLOAD)
    suspend fun downloadLatestDisclaimerFile(
        @Query("reportType") reportType: Int = 0
    ): Response<ResponseBody>


    /**
     * The FAQ id is fixed inside the path, so every call asks for the same collection.
     */
    @GET(GlobalAPIEndPoint.FAQ)
    suspend fun getFaq(
    ): ApiResult<List<ResponseFaqItem>>

    @GET(GlobalAPIEndPoint.OTP_EXPIRE_TIME)
    suspend fun getOTPExpireSetting(
    ): ApiResult<List<ResponseOtpExpireTimeSettingItem>>

    @GET(GlobalAPIEndPoint.APPLICATION_LATEST_VERSION)
    suspend fun getApplicationVersions(
    ): ApiResult<ResponseApplicationVersions>

    /**
     * enumName becomes the query value. For example, ENUM_TICKET_STATUS requests
     * Inspection/api/Common/GetEnumInfo?enumName=TicketStatus.
     */
    @GET(GlobalAPIEndPoint.GET_ENUM_INFO)
    suspend fun getEnumInfo(
        @Query("enumName") enumName: String,
    ): ApiResult<List<ResponseEnumInfoItem>>


}
