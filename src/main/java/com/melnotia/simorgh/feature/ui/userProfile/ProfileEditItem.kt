package com.melnotia.simorgh.feature.ui.userProfile

/**
 * Top-level private, so it is visible only within this file.
 */
private enum class ProfileEditItem {
    HEADER,
    BODY,
}
