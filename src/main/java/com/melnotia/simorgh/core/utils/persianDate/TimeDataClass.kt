/*
 * Holds a span split into days (as text), hours, minutes and seconds.
 */
package com.melnotia.simorgh.core.utils.persianDate

data class TimeDataClass(
    val day: String? = null,
    val hour: Int? = null,
    val minute: Int? = null,
    val second: Int? = null
)
