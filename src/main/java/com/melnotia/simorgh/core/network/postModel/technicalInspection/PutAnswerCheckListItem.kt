/*
 * Body sending checklist answers as AnswersItem entries with optional coordinates; every field
 * defaults to null.
 */
package com.melnotia.simorgh.core.network.postModel.technicalInspection

data class PutAnswerCheckListItem(
	val latitude: Double? = null,
	val answers: List<AnswersItem>? = null,
	val longitude: Double? = null,
)
