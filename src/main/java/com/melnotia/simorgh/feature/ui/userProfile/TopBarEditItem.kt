/*
 * Layout ids for the top bar's elements, the same as TopBarRootItem except that LICENSE_NUMBER
 * replaces MANAGER_CERTIFICATE_DATE_TIME.
 */
package com.melnotia.simorgh.feature.ui.userProfile

internal enum class TopBarEditItem {
    TopAppBar,
    BACKGROUND_BOX,
    USER_IMAGE,
    USER_IMAGE_EDIT_BUTTON,
    USER_NAME,
    USER_NATIONAL_ID,
    LOGIN_DATE_TIME,
    LICENSE_NUMBER,
}
