package com.melnotia.simorgh.feature.ui.userProfile

/**
 * Each key's value equals its constant name, so the keys stay distinct.
 */
const val ProfilePhoneNumber = "ProfilePhoneNumber"
const val ProfileDateOfBirth = "ProfileDateOfBirth"
const val ProfileSmartCardNumber = "ProfileSmartCardNumber"
