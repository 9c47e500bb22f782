/*
 * Body describing one checklist image by file name, with an optional description and coordinates;
 * every field defaults to null.
 */
package com.melnotia.simorgh.core.network.postModel.technicalInspection

data class PostCheckListImageCreate(
	val fileName: String? = null,
	val latitude: Double? = null,
	val description: String? = null,
	val checklistId: String? = null,
	val longitude: Double? = null,
)
