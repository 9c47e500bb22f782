/*
 * Holds the relative addresses used by the profile API. The constants feed Retrofit annotations,
 * which need compile-time values. The two functions return OData query addresses for @Url
 * parameters, with backslashes so Kotlin does not treat the dollar signs as templates.
 */
package com.melnotia.simorgh.core.network.retrofit.api.profile

object ProfileApiEndPoints {
    // USER PROFILE END POINTS
    const val API_USER_PROFILE = "aggregator/api/Identity/CurrentUser"
    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path rather
     * than to the host root.
     */
    const val API_USER_PROFILE_PICTURE = "inspection/api/person/ProfilePicture"
    const val API_USER_PROFILE_PICTURE_UPDATE = "inspection/api/person/ProfilePicture/Update"
    const val API_USER_PROFILE_Update = "aggregator/api/Identity/UpdateCurrentUserProfile"
    fun MyRefreshTokens(): String {
        return "Identity/odata/MyUserRefreshTokenDto?&\$count=true&\$select=id,userIP,createdTime+&\$orderby=createdTime%20desc"
    }

    const val API_REVOKE_TOKEN = "identity/api/OAuth/RevokeToken/"

    fun MyTickets(): String {
        return "inspection/odata/MyTicketDto?&\$count=true&\$select=id,ticketNumber,ticketStatus,ticketStatusName,createdTime,ticketType,ticketTypeName,ticketSubject,ticketContent&\$orderby=createdTime desc"
    }

    const val API_CREATE_TICKET = "inspection/api/Ticket/Create"
}
