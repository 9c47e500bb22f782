package com.melnotia.simorgh.core.designSystem

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.melnotia.simorgh.drivers.core.R

/**
 * IranSans with Latin digits, one face per weight.
 */
@JvmField
val FontsIranSansFamily = FontFamily(
    Font(R.font.iran_sans_mobile_ultra_light, FontWeight.ExtraLight),
    Font(R.font.iran_sans_mobile_light, FontWeight.Light),
    Font(R.font.iran_sans_mobile, FontWeight.Normal),
    Font(R.font.iran_sans_mobile_medium, FontWeight.Medium),
    Font(R.font.iran_sans_mobile_bold, FontWeight.Bold),
    Font(R.font.iran_sans_mobile_black, FontWeight.Black),
)

/**
 * IranSans with Persian digits (FaNum), for numbers, dates and plaques.
 */
@JvmField
val FontsIranSansFaNumFamily = FontFamily(
    Font(R.font.iran_sans_mobile_fa_num_ultra_light, FontWeight.ExtraLight),
    Font(R.font.iran_sans_mobile_fa_num_light, FontWeight.Light),
    Font(R.font.iran_sans_mobile_fa_num, FontWeight.Normal),
    Font(R.font.iran_sans_mobile_fa_num_medium, FontWeight.Medium),
    Font(R.font.iran_sans_mobile_fa_num_bold, FontWeight.Bold),
    Font(R.font.iran_sans_mobile_fa_num_black, FontWeight.Black),
)

// The same two families under the other names the screens use. The values are JVM fields, so the
// getter-style functions below do not clash with property getters.
@JvmField
val fontsIranSansFamily = FontsIranSansFamily

@JvmField
val fontsIranSansFaNumFamily = FontsIranSansFaNumFamily

fun getFontsIranSansFamily(): FontFamily = FontsIranSansFamily

fun getFontsIranSansFaNumFamily(): FontFamily = FontsIranSansFaNumFamily
