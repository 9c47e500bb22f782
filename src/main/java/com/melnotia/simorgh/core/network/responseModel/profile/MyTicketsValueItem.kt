/*
 * Holds one ticket entry read from JSON, with each property bound by @Json to the key of the same
 * name.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

/**
 * Status, type, both display names, subject and id are non-null; the other four fields default to
 * null.
 */
data class MyTicketsValueItem(

	@Json(name="ticketNumber")
	val ticketNumber: String? = null,

	@Json(name="ticketStatus")
	val ticketStatus: String,

	@Json(name="ticketStatusName")
	val ticketStatusName: String,

	@Json(name="createdTime")
	val createdTime: String? = null,

	@Json(name="ticketType")
	val ticketType: String,

	@Json(name="ticketTypeName")
	val ticketTypeName: String,

	@Json(name="ticketSubject")
	val ticketSubject: String,

	@Json(name="ticketInitialFeedback")
	val ticketInitialFeedback: String? = null,

	@Json(name="ticketContent")
	val ticketContent: String? = null,

	@Json(name="id")
	val id: String
)
