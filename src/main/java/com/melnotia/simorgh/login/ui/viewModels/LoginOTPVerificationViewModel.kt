package com.melnotia.simorgh.login.ui.viewModels

/**
 * Key text for the OTP code; entries stored under it are found only while this text stays the
 * same.
 */
internal const val OTP_CODE = "OTP_CODE"
