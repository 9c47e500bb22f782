package com.melnotia.simorgh.login.ui.viewModels

/**
 * Key text for the phone number; entries stored under it are found only while this text stays the
 * same.
 */
internal const val PHONE_NUMBER = "PHONE_NUMBER"
