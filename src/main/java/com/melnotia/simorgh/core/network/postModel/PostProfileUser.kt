/*
 * Request body whose dateOfBirth alone is optional and defaults to null.
 */
package com.melnotia.simorgh.core.network.postModel

data class PostProfileUser(
    val phoneNumber: String,
    val dateOfBirth: String? = null,
    val firstName: String,
    val lastName: String,
    val smartCardNumber: String,
)
