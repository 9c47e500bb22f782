package com.melnotia.simorgh.core.network.postModel

/**
 * Request body for the user name and password login. Both fields are required.
 */
data class PostLoginByUserName(
    val userName: String,
    val password: String
)
