/*
 * Body holding a profile picture string with its MIME type; both are required.
 */
package com.melnotia.simorgh.core.network.postModel

data class PutUpdateProfileImage(
    val mimeType: String,
    val profilePicture: String,
)
