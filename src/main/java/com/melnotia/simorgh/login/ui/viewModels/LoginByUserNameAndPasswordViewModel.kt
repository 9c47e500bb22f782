package com.melnotia.simorgh.login.ui.viewModels

/**
 * Key text for the password; entries stored under it are found only while this text stays the
 * same.
 */
internal const val PASSWORD = "PASSWORD"
internal const val USER_NAME = "USER_NAME"
