package com.melnotia.simorgh.core.network.postModel.vehicle

/**
 * Request body pairing an activity type code with a smart card number.
 */
data class PostCreateOrUpdateVehicle(
    val activityType: Int,
    val smartCardNumber: String
)
