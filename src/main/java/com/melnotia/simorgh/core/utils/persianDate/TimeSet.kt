/*
 * Groups a full time text with its hour, minute and second strings.
 */
package com.melnotia.simorgh.core.utils.persianDate

data class TimeSet(
    val fullTime: String,
    val hourString: String,
    val minuteString: String,
    val secondString: String
)
