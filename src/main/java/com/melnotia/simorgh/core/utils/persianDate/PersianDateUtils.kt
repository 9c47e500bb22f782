/*
 * Turns server timestamp strings into Jalali (Persian calendar) fields by parsing them with
 * SimpleDateFormat, wrapping the Date in PersianDate and formatting each field with its own
 * PersianDateFormat pattern. Every text result passes through persianToEnglish so the digits come
 * out Latin. It also measures milliseconds until a server time, splits such a span into days,
 * hours, minutes and seconds, and formats the current or a local time as UTC. The object holds no
 * state: each call builds its own formatters.
 */
package com.melnotia.simorgh.core.utils.persianDate

import com.melnotia.simorgh.core.utils.extentionFunctions.persianToEnglish
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

object PersianDateUtils {

    /**
     * The first three patterns are tried as fallbacks for one another. The trailing 'Z' is a
     * quoted literal, so it is matched as text and is not read as a zone offset.
     */
    const val originalDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val originalDateTimeFormatSecond = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val originalDateTimeFormatThird = "yyyy-MM-dd'T'HH:mm:ss"
    const val serverDateOnlyFormat = "dd-MMM-yy"
    const val targetDateTimeFormat = "yyyy-MM-dd"

    /**
     * Null or empty input gives back blank fields, with the input passed through as date. If
     * neither pattern parses, the fallback's exception reaches the caller.
     */
    fun serverDateTimeToJalali(
        serverDateTime: String?
    ): JalaliFormattedTime {
        if (serverDateTime.isNullOrEmpty()) {
            return JalaliFormattedTime(
                date = serverDateTime,
                day = "",
                jalaliTime = "",
                weekDay = "",
                farsiMonthName = "",
                jalaliFullDate = ""
            )
        }
        // parse accepts a matching prefix, so "2024-01-02T10:20:30.123Z" fails here on '.' but the
        // fallback reads "2024-01-02T10:20:30" and ignores the rest.
        val date: Date = try {
            SimpleDateFormat(
                originalDateTimeFormatSecond,
                Locale.ENGLISH
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }.parse(serverDateTime)

        } catch (e: Exception) {
            // Fall back to the pattern without the trailing 'Z'
            SimpleDateFormat(
                originalDateTimeFormatThird,
                Locale.ENGLISH
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }.parse(serverDateTime)
        }

        val persianDate = PersianDate(date)

        // This reparses the raw string without the 'Z' and keeps only the date part, so
        // "2024-01-02T10:20:30Z" gives "2024-01-02".
        val dateWithoutTime =
            convertEachOtherSimpleDateFormat(
                serverDateTime,
                originalDateTimeFormatThird,
                targetDateTimeFormat
            )

        // The jalaliTime field receives this "H:i" hour-minute text.
        val time = PersianDateFormat("H:i").format(persianDate)
            .let {
                it.persianToEnglish()
            }
        val dayName = PersianDateFormat("l").format(persianDate).let {
            it.persianToEnglish()
        }
        val monthName = PersianDateFormat("F").format(persianDate).let {
            it.persianToEnglish()
        }

        val convertedPersianNumbers =
            PersianDateFormat("Y/m/d").format(persianDate).let {
                it.persianToEnglish()
            }
        val day = PersianDateFormat("d").format(persianDate).let {
            it.persianToEnglish()
        }
        val month = PersianDateFormat("m").format(persianDate).let {
            it.persianToEnglish()
        }
        val year = PersianDateFormat("Y").format(persianDate).let {
            it.persianToEnglish()
        }

        return JalaliFormattedTime(
            farsiMonthName = monthName,
            date = serverDateTime,
            day = day,
            month = month,
            year = year,
            jalaliTime = time,
            weekDay = dayName,
            jalaliFullDate = convertedPersianNumbers,
            dateWithoutTime = dateWithoutTime
        )
    }

    /**
     * Both formatters use the device zone, so the wall-clock text is kept as it is. The target
     * formatter uses the default locale, which may print non-Latin digits, hence persianToEnglish.
     * A mismatched input makes parse throw to the caller.
     */
    fun convertEachOtherSimpleDateFormat(date: String, originalFormat: String, targetFormat: String): String {
        val originalSimpleDateFormat = SimpleDateFormat(originalFormat, Locale.ENGLISH)
        val targetSimpleDateFormat = SimpleDateFormat(targetFormat)
        val formattedDate = targetSimpleDateFormat.format(originalSimpleDateFormat.parse(date))
        return formattedDate!!.persianToEnglish()
    }

    /**
     * Any failure, including null input, yields an object whose fields are all null, so this never
     * returns null. On success, date and dateWithoutTime stay null.
     */
    fun dateOnlyFormat(serverDate: String?): JalaliFormattedTime? {
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.ENGLISH
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
            toLocalizedPattern()
        }
        try {
            val date = simpleDateFormat.parse(serverDate)
            val persianDate = PersianDate(date)
            val time = PersianDateFormat("H:i").format(persianDate)
                .let {
                    it.persianToEnglish()
                }
            val dayName = PersianDateFormat("l").format(persianDate).let {
                it.persianToEnglish()
            }
            val monthName = PersianDateFormat("F").format(persianDate).let {
                it.persianToEnglish()
            }

            val convertedPersianNumbers =
                PersianDateFormat("Y/m/d").format(persianDate).let {
                    it.persianToEnglish()
                }
            val day = PersianDateFormat("d").format(persianDate).let {
                it.persianToEnglish()
            }
            val month = PersianDateFormat("m").format(persianDate).let {
                it.persianToEnglish()
            }
            val year = PersianDateFormat("Y").format(persianDate).let {
                it.persianToEnglish()
            }
            return JalaliFormattedTime(
                farsiMonthName = monthName,
                date = null,
                day = day,
                month = month,
                year = year,
                jalaliTime = time,
                weekDay = dayName,
                jalaliFullDate = convertedPersianNumbers,
                dateWithoutTime = null
            )
        } catch (e: Exception) {
            return JalaliFormattedTime(
                farsiMonthName = null,
                date = null,
                day = null,
                jalaliTime = null,
                weekDay = null,
                jalaliFullDate = null,
                dateWithoutTime = null
            )
        }
    }

    /**
     * Returns the server time minus the current time in milliseconds: positive if that time is
     * still ahead. For example, a server time of 10:01:30 at 10:00:00 gives 90000.
     */
    fun calculateRemainMillisecond(serverDateTime: String?): Long {
        var gmtDate: Date?
        var contentDate: Date?

        try {
            val formatGmt = SimpleDateFormat(
                originalDateTimeFormatSecond
            )
            formatGmt.timeZone = TimeZone.getTimeZone("UTC")
            formatGmt.isLenient = false

            val formatContentDate = SimpleDateFormat(
                originalDateTimeFormatSecond
            )
            formatContentDate.timeZone = TimeZone.getTimeZone("UTC")
            formatContentDate.isLenient = false

            // Now is formatted and then reparsed with the same pattern. This drops the
            // milliseconds under the seconds-only pattern, so both dates have the same precision.
            gmtDate = formatGmt.parse(formatGmt.format(Date()))
            contentDate = formatContentDate.parse(serverDateTime)

        } catch (e: Exception) {
            // This branch is reached when the input carries milliseconds, as in "…:30.500Z". If
            // this branch fails too, its exception propagates.
            val formatGmt = SimpleDateFormat(
                originalDateTimeFormat
            )
            formatGmt.timeZone = TimeZone.getTimeZone("UTC")
            formatGmt.isLenient = false

            val formatContentDate = SimpleDateFormat(
                originalDateTimeFormat
            )
            formatContentDate.timeZone = TimeZone.getTimeZone("UTC")
            formatContentDate.isLenient = false

            gmtDate = formatGmt.parse(formatGmt.format(Date()))
            contentDate = formatContentDate.parse(serverDateTime)
        }

        // Gives 0 when either date is null.
        return gmtDate?.time?.let { gmtTime -> contentDate?.time?.minus(gmtTime) } ?: 0L
    }

    /**
     * Uses truncating division: 90061000 ms gives 1 day, leaving 3661000; that gives 1 hour,
     * leaving 61000; that gives 1 minute and 1 second. A negative input yields negative parts.
     */
    fun remainingTime(serverDateTime: Long): TimeDataClass? {
        val day = (serverDateTime / 86400000L).toInt()
        val dayRemainder = (serverDateTime % 86400000L).toInt()
        val hours = dayRemainder / 3600000
        val hourRemainder = dayRemainder % 3600000
        val minutes = hourRemainder / 60000
        val seconds = hourRemainder % 60000 / 1000
        return TimeDataClass(
            day = day.toString(),
            hour = hours,
            minute = minutes,
            second = seconds
        )
    }

    /**
     * The time is taken in UTC. The default locale may localize the digits, so they are converted
     * back.
     */
    fun getCurrentDateTime(dateFormat: String = originalDateTimeFormat): String {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Date()).persianToEnglish()
    }

    fun convertLocalTimeToUTC(localDateTime: String): String {
        val currentTimeFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // The trailing Z is a literal, so the input is read in the device zone. The parsed instant
        // is already in UTC and is formatted in UTC as it is.
        currentTimeFormat.timeZone = TimeZone.getDefault()

        val utcTimeFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        utcTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

        // parse throws ParseException on text that does not match the pattern.
        val currentTime = currentTimeFormat.parse(localDateTime)!!
        // For example, on a device at UTC+3:30, "2024-01-02T12:00:00Z" becomes
        // "2024-01-02T08:30:00Z".
        return utcTimeFormat.format(currentTime).persianToEnglish()
    }

}
