/*
 * Body linking a company, loader and vehicle by id; all three are required.
 */
package com.melnotia.simorgh.core.network.postModel.technicalInspection

data class PostCreateDriverInspection(
	val companyId: String,
	val loaderId: String,
	val vehicleId: String,
)
