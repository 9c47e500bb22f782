/*
 * Defines one top-level string constant whose text is SMART_CARD.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

const val SMART_CARD2 = "SMART_CARD"
