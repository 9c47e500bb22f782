/*
 * Holds the file name from an image-upload response, read from the JSON key "fileName".
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

data class ResponseTechnicalInspectionUploadImage(
    @Json(name = "fileName") val fileName: String
)
