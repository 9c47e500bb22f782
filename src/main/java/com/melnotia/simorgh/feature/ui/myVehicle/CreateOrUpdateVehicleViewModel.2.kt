package com.melnotia.simorgh.feature.ui.myVehicle

/**
 * The value equals the constant's name; keep both identical if either changes.
 */
const val SMART_CARD = "SMART_CARD"
