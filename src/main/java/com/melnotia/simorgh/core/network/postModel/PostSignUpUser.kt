/*
 * Request body of three required, non-null strings with no defaults.
 */
package com.melnotia.simorgh.core.network.postModel

data class PostSignUpUser(
    val phoneNumber:String,
    val nationalCode:String,
    val smartCardNumber:String
)
