/*
 * Draws a licence-plate style badge as a clickable, bordered Compose row with three weighted
 * sections: the region number under an image, the main number parts and letter, and a blue strip
 * with a flag image and a fixed English caption. PlaqueComponent handles the layout and the click,
 * and passes every text run to one of three small helpers. The helpers differ only in font size,
 * weight and alignment, and each wraps its Text in LeftToRightLayout. The two top-level sizes are
 * shared by the Persian helpers, so both digit styles can be changed in one place.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.ui.utils.LeftToRightLayout
import com.melnotia.simorgh.drivers.feature.R

/**
 * Text size for the three main plate parts drawn by plaquePersianTextString; persianIranFontSize
 * below is the smaller size for the region number in section one.
 */
val persianFontSize = 22.sp
val persianIranFontSize = 18.sp

/**
 * Every parameter has a default, so a bare call renders a sample plate. Callers pass the four text
 * parts as ready strings, and nothing here checks their length or content. plaqueItemClick runs on
 * a tap anywhere inside the bordered row.
 */
@Composable
fun PlaqueComponent(
    modifier: Modifier = Modifier,
    plaqueItemClick: () -> Unit = {},
    backgroundColor: Color = colorResource(R.color.plaque_yellow),
    iranNumber: String = "20",
    alphabetLabel: String = "ل",
    partOneNumber: String = "12",
    partTwoNumber: String = "345"
) {
    // The caller's modifier is applied first and then fixed to 41 dp height. The inner Row's 60 dp
    // request is coerced into this constraint, so the plate is drawn 41 dp tall.
    Column(
        modifier = modifier.height(41.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because clip follows border, the background and the click ripple are both cut to the
        // same 8 dp rounded shape and do not spill past the outline's corners. The section weights
        // 1, 3 and 0.6 (total 4.6) share the width left after the fixed 2 dp divider, so 460 dp
        // left over splits into 100, 300 and 60 dp.
        Row(
            modifier = Modifier
                .height(60.dp)
                .border(
                    border = BorderStroke(2.dp, Color.Black),
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .clickable {
                    plaqueItemClick()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            //Section one - iran part
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.padding(2.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null contentDescription makes accessibility services skip this decorative
                    // image.
                    Image(
                        painter = painterResource(R.drawable.plaque_iran_persian),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp),
                    )

                    // The weight modifier is built in this Column's scope and handed to the
                    // helper, which applies it to its Text inside LeftToRightLayout rather than to
                    // the wrapper.
                    plaqueIranPersianTextString(
                        modifier = Modifier
                            .weight(1f)
                            .padding(0.dp),
                        textAsString = iranNumber,
                    )

                }
            }

            // This 2 dp black bar separates section one from the number parts, and fillMaxHeight
            // stretches it over the row's full height.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp),
                color = Color.Black
            )

            //Section two - numbers part
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .weight(3f),
                contentAlignment = Alignment.TopCenter,
            ) {

                // This Row is not wrapped in LeftToRightLayout, so its three children follow the
                // ambient layout direction from start to end. In a right-to-left locale,
                // partTwoNumber ends up rightmost.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    // partTwoNumber gets weight 2f against 1f each for the letter and
                    // partOneNumber. A 300 dp section therefore offers it 150 dp and the others 75
                    // dp each.
                    plaquePersianTextString(
                        modifier = Modifier.weight(2f),
                        textAsString = partTwoNumber,
                    )
                    plaquePersianTextString(
                        modifier = Modifier.weight(1f),
                        textAsString = alphabetLabel,
                    )
                    plaquePersianTextString(
                        modifier = Modifier.weight(1f),
                        textAsString = partOneNumber,
                    )

                }
            }

            //Section three - Blue part
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.plaque_blue))
                    .weight(0.6f),
                contentAlignment = Alignment.TopCenter,
            ) {

                // Unlike the other two sections, the enclosing Box has no fillMaxWidth, so its 0.6
                // weight alone sets the strip's width.
                Column(
                    modifier = Modifier.padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Image(
                        painter = painterResource(R.drawable.plaque_iran_flag),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .padding(2.dp)
                            .weight(1f),
                        contentScale = ContentScale.Fit
                    )

                    // The newline splits the caption into two lines, and the helper's 10 sp line
                    // height keeps both lines inside the short blue strip.
                    plaqueEnglishTextString(
                        modifier = Modifier.fillMaxWidth().padding(2.dp).weight(1f),
                        textAsString = "I.R.\nIRAN",
                        color = Color.White,
                    )

                }
            }
        }
    }

}


/**
 * Caption style: 8 sp, start-aligned and not bold, with a 10 sp line height so multi-line strings
 * such as the default stay compact.
 */
@Composable
fun plaqueEnglishTextString(
    modifier: Modifier = Modifier,
    textAsString: String = "I.R.\nIRAN",
    color: Color = Color.White,
) {
    // Plaque text is always laid out left to right
    LeftToRightLayout {
        Text(
            text = textAsString,
            modifier = modifier,
            color = color,
            fontSize = 8.sp,
            fontFamily = fontsIranSansFaNumFamily,
            textAlign = TextAlign.Start,
            lineHeight = 10.sp
        )
    }
}

/**
 * Style for the main plate parts: bold, centered, at persianFontSize. The caller's modifier,
 * including any Row weight, is applied to the Text and not to the LeftToRightLayout wrapper.
 */
@Composable
fun plaquePersianTextString(
    modifier: Modifier = Modifier,
    textAsString: String = "11",
    color: Color = Color.Black,
) {
    LeftToRightLayout {
        Text(
            text = textAsString,
            modifier = modifier,
            color = color,
            fontSize = persianFontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = fontsIranSansFaNumFamily,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Identical to plaquePersianTextString except for the smaller persianIranFontSize; PlaqueComponent
 * uses it only for the region number in section one.
 */
@Composable
fun plaqueIranPersianTextString(
    modifier: Modifier = Modifier,
    textAsString: String = "11",
    color: Color = Color.Black,
) {
    LeftToRightLayout {
        Text(
            text = textAsString,
            modifier = modifier,
            color = color,
            fontSize = persianIranFontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = fontsIranSansFaNumFamily,
            textAlign = TextAlign.Center,
        )
    }
}
