/*
 * Combines the user's identity and phone fields, the login and role flags, and the same four
 * appearance settings that AppData carries, in one immutable value.
 */
package com.melnotia.simorgh.core.model.prefrences

data class UserData(

    val userFullName: String,
    val userPhoneNumber: String,
    val nationalId: String,
    val userNameId: String,
    val userName: String,
    val userIsLogin: Boolean,
    val isDriver: Boolean,
    val isTechnicalManager: Boolean,
    val themeBrand: ThemeBrand,
    val darkThemeConfig: DarkThemeConfig,
    val useDynamicColor: Boolean,
    val shouldHideBottomNav: Boolean,

    )
