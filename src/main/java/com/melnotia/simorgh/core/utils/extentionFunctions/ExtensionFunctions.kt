/*
 * Standalone extension helpers for display text, Base64 images, rounding and temporary image
 * files, with no shared state between them.
 */
package com.melnotia.simorgh.core.utils.extentionFunctions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.pow
import kotlin.math.roundToInt

fun String.persianToEnglish(): String {

    // Maps each Extended Arabic-Indic digit to its ASCII digit and the Arabic thousands separator
    // to a comma, leaving other characters unchanged.
    return this.replace("۰", "0").replace("۱", "1").replace("۲", "2").replace("۳", "3")
        .replace("۴", "4").replace("۵", "5").replace("۶", "6").replace("۷", "7")
        .replace("۸", "8").replace("۹", "9").replace("٬", ",")
}

//============================================================================================
// Extention to number formatting
//============================================================================================
fun String?.currencyFormatter(): String {
    return try {
        // A null or non-numeric string throws and falls to the catch; 1234567 becomes "1,234,567"
        // with the default locale's separator, followed by the rial suffix.
        DecimalFormat("###,###,###").format(this?.toDouble()).toString() + " ریال"
    } catch (e: Exception) {
        mapOf("Not Valid Value" to this.toString())
        "مقدار نامعتبر"
    }
}

//====================================================================================================
// extention to convert Base64 to bitmap
//====================================================================================================
fun String.removeBase64Tag(): Bitmap? {
    return try {
        if (this.isBlank()) {
            return null
        }
        var rawImg = this
        if (rawImg.contains(",")) {
            // Drops a data URI prefix up to the first comma, so "data:image/png;base64,AAA" leaves
            // "AAA".
            rawImg = rawImg.substring(rawImg.indexOf(",") + 1)
        }
        rawImg = rawImg.trim()
        var imageBytes = Base64.decode(rawImg, 0)
        // This is null when the bytes are not a decodable image, and malformed Base64 throws and
        // also returns null via the catch.
        val bitMapImg: Bitmap? = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        bitMapImg
    } catch (ex: Exception) {
        null
    }
}

fun String?.nullCheck(): String {
    return this ?: "--"
}

//============================================================================================
// Extention to round float and double values
//============================================================================================

//    Example:  1.2345.roundTo(2) -> 1.23

fun Double.roundTo(numFractionDigits: Int): Double {
    val factor = 10.0.pow(numFractionDigits.toDouble())
    // roundToInt breaks ties upward, so 2.25.roundTo(1) gives 22.5, then 23, then 2.3; products
    // beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
    return (this * factor).roundToInt() / factor
}

//============================================================================================
// Extention Function to create file
//============================================================================================
fun Context.createImageFile(): File {
    // Create an image file name

    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir: File? = this.externalCacheDir
    // createTempFile inserts random characters before ".jpg", uses the system temp directory when
    // externalCacheDir is null, and throws IOException if creation fails.
    val image = File.createTempFile(
        imageFileName, ".jpg", storageDir
    )
    return image
}
