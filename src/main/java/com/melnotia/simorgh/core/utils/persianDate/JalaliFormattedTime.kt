package com.melnotia.simorgh.core.utils.persianDate

/**
 * A server date-time in Jalali parts, as PersianDateUtils makes it: jalaliFullDate is "Y/m/d",
 * jalaliTime is "H:i", and date keeps the server string it came from.
 */
data class JalaliFormattedTime(
    val date: String? = null,
    val day: String? = null,
    val month: String? = null,
    val year: String? = null,
    val jalaliTime: String? = null,
    val weekDay: String? = null,
    val farsiMonthName: String? = null,
    val jalaliFullDate: String? = null,
    val dateWithoutTime: String? = null,
)
