/*
 * One page of items, where context and count default to null and only the list is required.
 */
package com.melnotia.simorgh.core.data

data class MyTechnicalInspectionEntity(
    val odataContext: String? = null,
    val odataCount: Int? = null,
    val value: List<MyTechnicalInspectionValueItemEntity>
)
