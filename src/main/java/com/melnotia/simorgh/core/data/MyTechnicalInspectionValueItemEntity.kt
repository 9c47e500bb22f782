/*
 * Holds one technical inspection record as an immutable value, where each date or time appears
 * twice, once as a plain string and once as a Persian-formatted string, with no parsing done here.
 */
package com.melnotia.simorgh.core.data

import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus

/**
 * Only id, isEligibleToSend, driverInspectionStatus and statusCode have no default, so every
 * construction must pass these four, while all other fields default to null. As a data class,
 * equality and copy cover every constructor property, so two items sharing an id but differing in
 * any other field are unequal.
 */
data class MyTechnicalInspectionValueItemEntity(
    val technicalManagerCertificateExpirationDate: String? = null,
    val technicalManagerCertificateExpirationDatePersian: String? = null,
    val driverInspectionExpirationDateTime: String? = null,
    val driverInspectionExpirationDateTimePersian: String? = null,
    val sentToSabafDateTime: String? = null,
    val sentToSabafDateTimePersian: String? = null,
    val createdTime: String? = null,
    val createdTimePersian: String? = null,
    val expirationDateTime: String? = null,
    val expirationDateTimePersian: String? = null,
    val trackingCode: String? = null,
    val companyCityName: String? = null,
    val loaderName: String? = null,
    val companyName: String? = null,
    val cityId: String? = null,
    val loaderActivityTypeName: String? = null,
    val vehicleSmartCardNumber: String? = null,
    val id: String,
    val sabafStatusCode: Int? = null,
    val vehiclePlaqueSerial: String? = null,
    val vehicleFullPlaque: String? = null,
    val isEligibleToSend: Boolean,
    val vehiclePlaqueThree: String? = null,
    val sabafStatusName: String? = null,
    val driverInspectionStatus: DriverInspectionStatus,
    val status: String? = null,
    val statusCode: Int,
    val sabafStatus: String? = null,
    val statusName: String? = null,
    val vehicleId: String? = null,
    val vehiclePlaqueOne: String? = null,
    val vehiclePlaqueNo: String? = null,
    val driverFullName: String? = null,
    val vehiclePlaqueTwo: String? = null,
    val inspectionNumber: String? = null,
    val isDangerousGoods: Boolean? = null,
    val isAllowedQuickAnswer: Boolean? = null
)
