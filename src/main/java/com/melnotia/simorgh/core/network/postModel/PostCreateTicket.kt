package com.melnotia.simorgh.core.network.postModel

/**
 * Request body for creating a ticket. ticketType is sent as a plain integer code.
 */
data class PostCreateTicket(
    val ticketContent: String,
    val ticketSubject: String,
    val ticketType: Int
)
