/*
 * Turns the technical inspection list response into storage entities.
 * ResponseMyTechnicalInspection.asEntity copies the odata context and count, then passes value to
 * the function MyTechnicalInspectionValueItem. That function maps every element, in order, through
 * the per-item asEntity. The per-item mapper copies each field across. For each of five nullable
 * server date-times, it also stores a Persian display string next to the raw value. It derives
 * driverInspectionStatus from statusCode through DriverInspectionStatus.fromStatusCode, so both
 * the raw code and the derived status reach the entity. It sets isAllowedQuickAnswer to true when
 * the response leaves it null.
 */
package com.melnotia.simorgh.core.network.mapModel

import com.melnotia.simorgh.core.data.MyTechnicalInspectionEntity
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.network.responseModel.driverInspection.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspection
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils

/********** MyTechnicalInspection Entities ************/
fun ResponseMyTechnicalInspection.asEntity() =
    MyTechnicalInspectionEntity(
        odataContext = this.odataContext,
        odataCount = this.odataCount,
        value = MyTechnicalInspectionValueItem(this.value),
    )

//map one item
fun MyTechnicalInspectionValueItem.asEntity() =
    MyTechnicalInspectionValueItemEntity(technicalManagerCertificateExpirationDate = this.technicalManagerCertificateExpirationDate,
        technicalManagerCertificateExpirationDatePersian = this.technicalManagerCertificateExpirationDate?.let {
            // The let block runs only when the server value is non-null, so a missing date leaves
            // its Persian field null while the raw field is still copied. Otherwise the converted
            // value's jalaliFullDate and jalaliTime are joined with a space, hyphen and space into
            // one string.
            val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(it)
            "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
        },
        driverInspectionExpirationDateTime = this.driverInspectionExpirationDateTime,
        driverInspectionExpirationDateTimePersian = this.driverInspectionExpirationDateTime?.let {
            val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(it)
            "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
        },
        sentToSabafDateTime = this.sentToSabafDateTime,
        sentToSabafDateTimePersian = this.sentToSabafDateTime?.let {
            val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(it)
            "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
        },
        createdTime = this.createdTime,
        createdTimePersian = this.createdTime?.let {
            val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(it)
            "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
        },
        expirationDateTime = this.expirationDateTime,
        expirationDateTimePersian = this.expirationDateTime?.let {
            // Same conversion as the blocks above. The five blocks are independent, so any subset
            // of the dates can be null, and each Persian string is built only from its own source
            // field.
            val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(it)
            "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
        },
        trackingCode = this.trackingCode,
        companyCityName = this.companyCityName,
        loaderName = this.loaderName,
        companyName = this.companyName,
        cityId = this.cityId,
        loaderActivityTypeName = this.loaderActivityTypeName,
        vehicleSmartCardNumber = this.vehicleSmartCardNumber,
        id = this.id,
        sabafStatusCode = this.sabafStatusCode,
        vehiclePlaqueSerial = this.vehiclePlaqueSerial,
        vehicleFullPlaque = this.vehicleFullPlaque,
        isEligibleToSend = this.isEligibleToSend,
        vehiclePlaqueThree = this.vehiclePlaqueThree,
        sabafStatusName = this.sabafStatusName,
        driverInspectionStatus = DriverInspectionStatus.fromStatusCode(this.statusCode),
        status = this.status,
        statusCode = this.statusCode,
        sabafStatus = this.sabafStatus,
        statusName = this.statusName,
        vehicleId = this.vehicleId,
        vehiclePlaqueOne = this.vehiclePlaqueOne,
        vehiclePlaqueNo = this.vehiclePlaqueNo,
        driverFullName = this.driverFullName,
        vehiclePlaqueTwo = this.vehiclePlaqueTwo,
        inspectionNumber = this.inspectionNumber,
        isAllowedQuickAnswer = this.isAllowedQuickAnswer ?: true,
        isDangerousGoods = isDangerousGoods
    )

// map List
fun MyTechnicalInspectionValueItem(list: List<MyTechnicalInspectionValueItem>) =
    list.map(MyTechnicalInspectionValueItem::asEntity)
