/*
 * Holds an update-needed flag together with the server-reported version name.
 */
package com.melnotia.simorgh.core.ui.viewModel

data class VersionInfo(
    val isNeedUpdate: Boolean,
    val versionName: String?
)
