package com.melnotia.simorgh.feature.ui.userProfile

/**
 * Layout ids of the screen's header and body.
 */
internal enum class ProfileRootItem {
    HEADER,
    BODY,
}
