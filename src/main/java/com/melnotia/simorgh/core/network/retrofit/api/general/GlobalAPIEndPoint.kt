/*
 * Holds the relative paths used by NetworkGlobalAPI's annotations and the name strings that
 * callers pass as query values. The paths have no host, so Retrofit resolves them against the
 * client's base URL.
 */
package com.melnotia.simorgh.core.network.retrofit.api.general

object GlobalAPIEndPoint {
    const val GET_ENUM_INFO = "Inspection/api/Common/GetEnumInfo"
    const val INSPECTION_GENERAL_SETTING = "Inspection/api/setting/general"
    const val LATEST_DISCLAIMER = "identity/api/disclaimer/latest"
    const val LATEST_DISCLAIMER_DOWNLOAD = "identity/api/disclaimer/report/latest"
    const val SIGN_DISCLAIMER = "identity/api/disclaimer/sign"
    /**
     * This path and OTP_EXPIRE_TIME carry their query string inline, which is why their API
     * methods take no parameters.
     */
    const val FAQ = "communication/api/FAQ/All?id=683eeb969c5b606aeb415f9a"
    const val OTP_EXPIRE_TIME = "Identity/api/Setting/Public?names=SmsVerificationTokenExpireTime"
    const val APPLICATION_LATEST_VERSION = "identity/api/APK/Versions/2"
    /**
     * The values from here down are names sent as query values, not paths.
     */
    const val SETTING_NAME_File_Max_Allowed_Size_In_Bytes =
        "DriverInspectionFileMaxAllowedSizeInBytes"
     const val ENUM_TICKET_TYPE = "TicketType"
    const val ENUM_TICKET_STATUS = "TicketStatus"
    const val ENUM_DRIVER_INSPECTION_STATUS = "DriverInspectionStatus"
}
