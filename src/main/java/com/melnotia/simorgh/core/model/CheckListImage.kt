package com.melnotia.simorgh.core.model

/**
 * A checklist image: its file on the device and, once uploaded, its id on the server.
 */
data class CheckListImage(
    val imageLocalPath: String? = null,
    val imageServerId: String? = null,
)
