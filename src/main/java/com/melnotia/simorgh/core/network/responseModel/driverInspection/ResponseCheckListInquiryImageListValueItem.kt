/*
 * Models one image entry of a checklist inquiry, with each property bound to the JSON key named in
 * its @Json annotation.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

/**
 * fileName and id are non-null with no default, so Moshi's Kotlin adapters fail when either key is
 * missing or null. lastModifiedTime, latitude and longitude are typed Any?, so any JSON value is
 * accepted there.
 */
data class ResponseCheckListInquiryImageListValueItem(
    @Json(name = "sabafCode") val sabafCode: String? = null,
    @Json(name = "imageLink") val imageLink: String? = null,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "lastModifiedTime") val lastModifiedTime: Any? = null,
    @Json(name = "isDeleted") val isDeleted: Boolean? = null,
    @Json(name = "latitude") val latitude: Any? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "createdTime") val createdTime: String? = null,
    @Json(name = "id") val id: String,
    @Json(name = "technicalInspectionChecklistId") val technicalInspectionChecklistId: String? = null,
    @Json(name = "createdById") val createdById: String? = null,
    @Json(name = "longitude") val longitude: Any? = null
)
