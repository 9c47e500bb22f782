/*
 * Moshi response model carrying one flag, isEligibleToSend, read from the matching JSON key.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

data class ResponseDeleteImageCreate(

	@Json(name = "isEligibleToSend")
	val isEligibleToSend: Boolean
)
