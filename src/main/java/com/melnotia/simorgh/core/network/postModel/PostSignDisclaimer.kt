/*
 * Request body carrying one field, the disclaimer identifier, as a string.
 */
package com.melnotia.simorgh.core.network.postModel

data class PostSignDisclaimer(
    val disclaimerId: String
)
