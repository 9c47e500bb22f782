/*
 * Defines the contract that callers use for the shared endpoints, matching NetworkGlobalAPI method
 * for method so the Retrofit interface stays behind it. NetworkGlobalHelperImpl implements it and
 * forwards every call unchanged, so both interfaces change together whenever an endpoint is added
 * or its signature changes.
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

interface NetworkGlobalHelper {
    suspend fun getInspectionGeneralSetting(settingName: String): ApiResult<List<ResponseGeneralSettingItem>>

    suspend fun getLatestDisclaimer(): ApiResult<ResponseLatestDisclaimer>

    suspend fun postSignLatestDisclaimer(model: PostSignDisclaimer): ApiResult<ResponseSignLatestDisclaimer>


    /**
     * In Kotlin, an overriding method cannot redeclare a default value. This default of 0 is
     * therefore the one that applies to any call made through this interface. The return type is a
     * raw Response, not ApiResult, so the caller checks success and closes the streamed body.
     */
    suspend fun downloadLatestDisclaimerFile(
        reportType: Int = 0
    ): Response<ResponseBody>

    suspend fun getFaq(): ApiResult<List<ResponseFaqItem>>

    suspend fun getOTPExpireSetting(): ApiResult<List<ResponseOtpExpireTimeSettingItem>>

      suspend fun getApplicationVersions(
    ): ApiResult<ResponseApplicationVersions>

    /**
     * The enum name is sent unchecked, so an unknown name reaches the server as it is.
     */
    suspend fun getEnumInfo(
        enumName: String,
    ): ApiResult<List<ResponseEnumInfoItem>>
}
