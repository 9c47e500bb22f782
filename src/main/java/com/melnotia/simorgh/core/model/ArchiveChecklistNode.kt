package com.melnotia.simorgh.core.model

/**
 * A checklist header (parent) with its direct children, as built by the checklist view models.
 */
data class ArchiveChecklistNode(
    val parent: MappedChecklistValueItem,
    val children: List<MappedChecklistValueItem>,
)
