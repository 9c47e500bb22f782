/*
 * Reply to ticket creation: an Int ticketNumber and an id, both null when absent.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class ResponseCreateTicket(

	@Json(name="ticketNumber")
	val ticketNumber: Int? = null,

	@Json(name="id")
	val id: String? = null
)
