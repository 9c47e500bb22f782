/*
 * Holds one item of a driver's technical inspection checklist as received from the network,
 * including the driver's answer fields and the image count limits. Moshi builds its adapter from
 * the @Json names, kotlinx.serialization can encode it too, and Parcelize lets it pass through
 * Android bundles.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class ResponseMyTechnicalInspectionChecklistValueItem(
    @Json(name = "driverDescription") val driverDescription: String? = null,
    @Json(name = "isImageAllowed") val isImageAllowed: Boolean? = null,
    @Json(name = "code") val code: Int? = null,
    @Json(name = "parentDriverInspectionChecklistId") val parentDriverInspectionChecklistId: String? = null,
    @Json(name = "minimumImageCount") val minimumImageCount: Int,
    @Json(name = "driverAnswerId") val driverAnswerId: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "isImageRequired") val isImageRequired: Boolean? = null,
    @Json(name = "imageFrameType") val imageFrameType: String? = null,
    @Json(name = "imageFrameTypeComment") val imageFrameTypeComment: String? = null,
    @Json(name = "sabafId") val sabafId: String? = null,
    @Json(name = "sabafAnswerId") val sabafAnswerId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "driverInspectionId") val driverInspectionId: String? = null,
    @Json(name = "id") val id: String,
    @Json(name = "driverIsHealthy") val driverIsHealthy: Boolean? = null,
    @Json(name = "maximumImageCount") val maximumImageCount: Int,
    @Json(name = "isDangerousGoodsChecklist") val isDangerousGoodsChecklist: Boolean? = null,
    @Json(name = "isNullable") val isNullable: Boolean? = null
) : Parcelable
