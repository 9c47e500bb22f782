/*
 * Holds one technical-inspection record decoded by Moshi from a JSON response, carrying driver,
 * company, loader, vehicle plate and status data. Dates and times stay as raw strings, and the
 * plate arrives both in parts and as vehicleFullPlaque, with nothing here parsing or joining them.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyTechnicalInspectionValueItem(
    @Json(name = "technicalManagerCertificateExpirationDate")
    val technicalManagerCertificateExpirationDate: String? = null,
    @Json(name = "trackingCode")
    val trackingCode: String? = null,
    @Json(name = "companyCityName")
    val companyCityName: String? = null,
    @Json(name = "loaderName")
    val loaderName: String? = null,
    @Json(name = "companyName")
    val companyName: String? = null,
    @Json(name = "cityId")
    val cityId: String? = null,
    @Json(name = "loaderActivityTypeName")
    val loaderActivityTypeName: String? = null,
    @Json(name = "vehicleSmartCardNumber")
    val vehicleSmartCardNumber: String? = null,
    @Json(name = "id")
    val id: String,
    @Json(name = "sabafStatusCode")
    val sabafStatusCode: Int? = null,
    @Json(name = "driverInspectionExpirationDateTime")
    val driverInspectionExpirationDateTime: String? = null,
    @Json(name = "vehiclePlaqueSerial")
    val vehiclePlaqueSerial: String? = null,
    @Json(name = "vehicleFullPlaque")
    val vehicleFullPlaque: String? = null,
    @Json(name = "isEligibleToSend")
    val isEligibleToSend: Boolean,
    @Json(name = "vehiclePlaqueThree")
    val vehiclePlaqueThree: String? = null,
    @Json(name = "sentToSabafDateTime")
    val sentToSabafDateTime: String? = null,
    @Json(name = "sabafStatusName")
    val sabafStatusName: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "statusCode")
    val statusCode: Int,
    @Json(name = "sabafStatus")
    val sabafStatus: String? = null,
    @Json(name = "statusName")
    val statusName: String? = null,
    @Json(name = "vehicleId")
    val vehicleId: String? = null,
    @Json(name = "vehiclePlaqueOne")
    val vehiclePlaqueOne: String? = null,
    @Json(name = "vehiclePlaqueNo")
    val vehiclePlaqueNo: String? = null,
    @Json(name = "driverFullName")
    val driverFullName: String? = null,
    @Json(name = "vehiclePlaqueTwo")
    val vehiclePlaqueTwo: String? = null,
    @Json(name = "inspectionNumber")
    val inspectionNumber: String? = null,
    @Json(name = "createdTime")
    val createdTime: String? = null,
    @Json(name = "isDangerousGoods")
    val isDangerousGoods: Boolean ? = null,
    @Json(name = "isAllowedQuickAnswer")
    val isAllowedQuickAnswer: Boolean? = null,
    @Json(name = "expirationDateTime")
    val expirationDateTime: String? = null
)
