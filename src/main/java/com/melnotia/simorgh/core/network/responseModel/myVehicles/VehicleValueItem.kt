/*
 * Holds one vehicle record read from JSON, where each @Json name matches its property name.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json

/**
 * The plaque is split over five fields, with plaqueTwo a string and the other four integers;
 * smartCardNumber, vehicleId and activityType are non-null with no default, and every other field
 * may be null.
 */
data class VehicleValueItem(

	@Json(name = "vehicleLoaderId")
	val vehicleLoaderId: String? = null,

	@Json(name = "vehicleLoaderName")
	val vehicleLoaderName: String? = null,

	@Json(name = "plaqueSerial")
	val plaqueSerial: Int? = null,

	@Json(name = "plaqueThree")
	val plaqueThree: Int? = null,

	@Json(name = "plaqueNo")
	val plaqueNo: Int? = null,

	@Json(name = "plaqueOne")
	val plaqueOne: Int? = null,

	@Json(name = "smartCardNumber")
	val smartCardNumber: String

	,
	@Json(name = "vehicleLoaderCode")
	val vehicleLoaderCode: String? = null,

	@Json(name = "vehicleId")
	val vehicleId: String

,


	@Json(name = "activityType")
	val activityType: String

	,
	@Json(name = "plaqueTwo")
	val plaqueTwo: String? = null

)
