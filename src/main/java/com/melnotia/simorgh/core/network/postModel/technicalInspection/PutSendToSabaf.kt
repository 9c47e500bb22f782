package com.melnotia.simorgh.core.network.postModel.technicalInspection

/**
 * Finalizes the driver inspection and sends it to Sabaf. The location stays null when no fix was
 * taken.
 */
data class PutSendToSabaf(
	val driverInspectionId: String,
	val latitude: Double? = null,
	val longitude: Double? = null,
)
