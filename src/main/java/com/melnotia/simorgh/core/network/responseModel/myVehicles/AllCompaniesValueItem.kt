/*
 * Maps one company JSON object through Moshi into its name and id, its legal company's name and
 * id, and a current-user-company flag.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json

data class AllCompaniesValueItem(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: String,
    @Json(name = "legalCompanyName") val legalCompanyName: String,
    @Json(name = "legalCompanyId") val legalCompanyId: String,
    @Json(name = "isCurrentUserCompany") val isCurrentUserCompany: Boolean
)
