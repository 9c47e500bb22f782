/*
 * Layout ids for the top bar's elements, the same as TopBarEditItem except that
 * MANAGER_CERTIFICATE_DATE_TIME replaces LICENSE_NUMBER.
 */
package com.melnotia.simorgh.feature.ui.userProfile

internal enum class TopBarRootItem {
    TopAppBar,
    BACKGROUND_BOX,
    USER_IMAGE,
    USER_IMAGE_EDIT_BUTTON,
    USER_NAME,
    USER_NATIONAL_ID,
    LOGIN_DATE_TIME,
    MANAGER_CERTIFICATE_DATE_TIME,
}
