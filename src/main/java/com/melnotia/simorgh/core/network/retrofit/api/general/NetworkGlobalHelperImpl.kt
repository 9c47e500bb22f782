/*
 * Implements NetworkGlobalHelper by calling the injected NetworkGlobalAPI with the same arguments
 * and returning its result untouched. No mapping, caching or error handling is added, so success
 * and failure reach callers exactly as the API produces them. The only state is the API reference,
 * so calls are independent and can run in any order.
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
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The DI container supplies the Retrofit-built API through this javax.inject constructor. The
 * property is a public val, so holders of this class can also reach the API directly.
 */
class NetworkGlobalHelperImpl @Inject constructor(
    val networkGlobalAPI: NetworkGlobalAPI
) : NetworkGlobalHelper {
    /**
     * For example, passing DriverInspectionFileMaxAllowedSizeInBytes sends it as the Names query
     * of the general setting endpoint.
     */
    override suspend fun getInspectionGeneralSetting(settingName: String): ApiResult<List<ResponseGeneralSettingItem>> {
        return networkGlobalAPI.getInspectionGeneralSetting(settingName)
    }
    override suspend fun getLatestDisclaimer(): ApiResult<ResponseLatestDisclaimer> {
        return networkGlobalAPI.getLatestDisclaimer()
    }
    override suspend fun postSignLatestDisclaimer(model: PostSignDisclaimer): ApiResult<ResponseSignLatestDisclaimer> {
        return networkGlobalAPI.postSignLatestDisclaimer(model)
    }
    /**
     * This override has no default of its own. A call that leaves out reportType through
     * NetworkGlobalHelper uses the interface's default and sends 0.
     */
    override suspend fun downloadLatestDisclaimerFile(reportType: Int): Response<ResponseBody> {
        return networkGlobalAPI.downloadLatestDisclaimerFile(reportType)
    }
    /**
     * The FAQ id is fixed inside the endpoint path, so this call takes no arguments.
     */
    override suspend fun getFaq(): ApiResult<List<ResponseFaqItem>> {
        return networkGlobalAPI.getFaq()
    }
    override suspend fun getOTPExpireSetting(): ApiResult<List<ResponseOtpExpireTimeSettingItem>> {
        return networkGlobalAPI.getOTPExpireSetting()
    }

    /**
     * The endpoint path fixes the version segment, so this call takes no arguments.
     */
    override suspend fun getApplicationVersions(): ApiResult<ResponseApplicationVersions> {
        return networkGlobalAPI.getApplicationVersions()
    }
    /**
     * The name is forwarded as given; for example, ENUM_DRIVER_INSPECTION_STATUS sends
     * enumName=DriverInspectionStatus.
     */
    override  suspend fun getEnumInfo(enumName: String): ApiResult<List<ResponseEnumInfoItem>> {
        return networkGlobalAPI.getEnumInfo(enumName)
    }

}
