/*
 * Forwards general app queries to NetworkGlobalHelper. These cover inspection settings, the
 * disclaimer and its signing and download, FAQ, OTP expiry, application versions and enum info.
 * Each suspend method passes its argument straight through and returns the helper's result
 * unchanged. No state is kept and there is no required call order.
 */
package com.melnotia.simorgh.core.network.repository

import com.melnotia.simorgh.core.network.postModel.PostSignDisclaimer
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelper
import javax.inject.Inject

class GlobalNetworkRepository @Inject constructor(
    private val networkGlobalHelper : NetworkGlobalHelper
) {

    suspend fun getInspectionGeneralSetting(settingName: String) = networkGlobalHelper.getInspectionGeneralSetting(settingName)

    suspend fun getLatestDisclaimer() = networkGlobalHelper.getLatestDisclaimer()

    suspend fun postSignLatestDisclaimer(model: PostSignDisclaimer) = networkGlobalHelper.postSignLatestDisclaimer(model)

    /**
     * The report type number is passed on without being checked.
     */
    suspend fun downloadLatestDisclaimerFile(reportType: Int) = networkGlobalHelper.downloadLatestDisclaimerFile(reportType)

    suspend fun getFaq() = networkGlobalHelper.getFaq()

    suspend fun getOTPExpireSetting() = networkGlobalHelper.getOTPExpireSetting()

    suspend fun getApplicationVersions() =networkGlobalHelper.getApplicationVersions()

    suspend fun getEnumInfo(enumName: String) = networkGlobalHelper.getEnumInfo(enumName)
}
