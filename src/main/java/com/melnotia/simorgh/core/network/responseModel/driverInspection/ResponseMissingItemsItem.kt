/*
 * Moshi model of one missing-item entry: its id, code, name, two descriptions, minimum and maximum
 * image counts and a driver health flag.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

/**
 * Only id is non-null with no default, so every entry must carry it; the rest are nullable and
 * default to null. parentDriverInspectionChecklistId is typed Any?, so Moshi's Object adapter
 * yields a Double for a JSON number.
 */
data class ResponseMissingItemsItem(

	@Json(name = "code")
	val code: Int? = null,

	@Json(name = "parentDriverInspectionChecklistId")
	val parentDriverInspectionChecklistId: Any? = null,

	@Json(name = "minimumImageCount")
	val minimumImageCount: Int? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "driverDescription")
	val driverDescription: String? = null,

	@Json(name = "description")
	val description: String? = null,

	@Json(name = "id")
	val id: String,

	@Json(name = "maximumImageCount")
	val maximumImageCount: Int? = null,

	@Json(name = "driverIsHealthy")
	val driverIsHealthy: Boolean? = null
)
