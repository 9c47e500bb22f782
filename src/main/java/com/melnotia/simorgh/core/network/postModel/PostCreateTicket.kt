package com.melnotia.simorgh.core.network.postModel

import com.squareup.moshi.Json

/**
 * Request body for creating a ticket. category is the ticket type, sent as a plain integer code.
 */
data class PostCreateTicket(
    @Json(name = "ticketContent")
    val body: String,
    @Json(name = "ticketSubject")
    val subject: String,
    @Json(name = "ticketType")
    val category: Int
)
