/*
 * Renders single-style text labels, optionally preceded by a vector icon, in five variants that
 * differ in font weight and in how they wrap or shrink text. Each composable builds a Row that
 * vertically centers an optional icon tinted with the text color. It then draws the text with a
 * TextStyle built from its parameters, plus a fixed weight and 0.2sp letter spacing. The caller's
 * modifier applies only to the Row, never to the icon or the text. A null maxLine becomes
 * Int.MAX_VALUE, meaning no line cap, and the variants differ in whether soft wrapping can ever
 * reach that cap.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.FontsIranSansFamily

/**
 * Weight 900 label with a 14sp default size. Its 16.8sp lineHeight is 1.2 times that size, whereas
 * the 12sp variants below get a 1.4 ratio from the same 16.8sp. softWrap is fixed to false here,
 * so a maxLine above 1 only matters when the text itself contains line breaks. A long single line
 * is cut at the available width using the overflow mode.
 */
@Composable
fun labelW900MelnoTia(
    modifier: Modifier = Modifier,
    text: String = "متن پیش فرض",
    fontSize: TextUnit = 14.sp,
    lineHeight: TextUnit = 16.8.sp,
    fontFamily: FontFamily = FontsIranSansFamily,
    maxLine: Int? = 1,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Rtl,
    textDecoration: TextDecoration = TextDecoration.None,
    icon: ImageVector? = null,
    iconSize: Dp = 24.dp
) {
    // Row children follow the layout direction, not textDirection, so in an RTL layout the icon
    // sits to the right of the text. The Rtl text direction only affects the text's own layout,
    // where TextAlign.Start resolves to the right edge.
    Row(modifier=modifier, verticalAlignment = Alignment.CenterVertically) {
        // Without an icon the Row holds only the text, and iconSize is ignored.
        if (icon!=null)
            // size is applied before padding, so the glyph draws inside the box minus 1dp on each
            // side: a 24dp iconSize leaves 22dp of artwork. A null contentDescription marks the
            // icon as decorative for accessibility services.
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize).padding(1.dp),
                tint = textColor
            )
        // Material Text merges this style onto the surrounding LocalTextStyle, so fields left
        // unset here, such as fontStyle, come from the enclosing theme.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight(900),
                fontFamily = fontFamily,
                letterSpacing = 0.2.sp,
                textDecoration = textDecoration,
                textAlign = textAlign,
                textDirection = textDirection,
                lineHeight = lineHeight
            ),
            overflow = overflow,
            softWrap = false,
            maxLines = maxLine ?: Int.MAX_VALUE,
        )
    }
}
/**
 * labelW700MelnoTia with normal maxLine
 *
 * به جهت استفاده از این لبل در متنی که فقط یک خط دارد و طولانی تر از عرض لایوت کامپوز مورد نظر می باشد این لبل تعریف شده
 * */
@Composable
fun labelW700MelnoTia(
    modifier: Modifier = Modifier,
    text: String = "متن پیش فرض",
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 16.8.sp,
    fontFamily: FontFamily = FontsIranSansFamily,
    maxLine: Int? = 1,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Rtl,
    textDecoration: TextDecoration = TextDecoration.None,
    icon: ImageVector? = null,
    iconSize: Dp = 24.dp
) {
    // Apart from FontWeight(700) and the softWrap rule below, this body matches the weight 900
    // label.
    Row(modifier=modifier, verticalAlignment = Alignment.CenterVertically) {
        if (icon!=null)
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize).padding(1.dp),
                tint = textColor
            )
        // softWrap follows maxLine. With 1, the text stays on one line and is truncated with
        // overflow. With null (no cap) or a value such as 3, words wrap at the available width and
        // the text is cut only after the third line. Compose requires maxLines to be positive, so
        // maxLine must be null or at least 1.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight(700),
                fontFamily = fontFamily,
                letterSpacing = 0.2.sp,
                textDecoration = textDecoration,
                textAlign = textAlign,
                textDirection = textDirection,
                lineHeight = lineHeight
            ),
            overflow = overflow,
            softWrap = maxLine != 1,
            maxLines = maxLine ?: Int.MAX_VALUE,
        )
    }
}
/**
 * labelW700MelnoTiaAutoSize with normal maxLine
 *
 * به جهت استفاده از این لبل در متنی که نیاز به تغییر سایز اتوماتیک به هنگام رسیدن فیلد متن به عرض مجاز کامپوز را دارد تعریف شده است
 * */
@Composable
fun labelW700MelnoTiaAutoSize(
    modifier: Modifier = Modifier,
    text: String = "متن پیش فرض",
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 16.8.sp,
    fontFamily: FontFamily = FontsIranSansFamily,
    maxLine: Int? = 1,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Rtl,
    textDecoration: TextDecoration = TextDecoration.None,
    icon: ImageVector? = null,
    iconSize: Dp = 24.dp
) {
    // This has the same parameters as labelW700MelnoTia, but it shrinks the font before
    // truncating.
    Row(modifier=modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon sits outside the autosized text, so it keeps iconSize while the text shrinks
        // into the width left beside it.
        if (icon!=null)
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize).padding(1.dp),
                tint = textColor
            )
        // BasicText, unlike Material Text, does not merge LocalTextStyle, so only the fields set
        // in this TextStyle apply. The autosize range runs from fontSize down to 10sp: with the
        // 12sp default, the text gets 2sp of shrinking before overflow applies. With softWrap
        // false, shrinking is driven by the width of the unwrapped line unless the text contains
        // explicit breaks.
        BasicText(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight(700),
                fontFamily = fontFamily,
                letterSpacing = 0.2.sp,
                textDecoration = textDecoration,
                textAlign = textAlign,
                textDirection = textDirection,
                lineHeight = lineHeight
            ),
            overflow = overflow,
            softWrap = false,
            maxLines = maxLine ?: Int.MAX_VALUE,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 10.sp,
                maxFontSize = fontSize
            )
        )
    }
}
/**
 * labelW500MelnoTia with normal maxLine
 *
 * به جهت استفاده در متنی که دارای اندازه کمی میباشد و فونت آن معمولی و با ضخامت کمتر باید نمایش داده شود میوان از این استفاده کرد
 * */
@Composable
fun labelW500MelnoTia(
    modifier: Modifier = Modifier,
    text: String = "متن پیش فرض",
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 16.8.sp,
    fontFamily: FontFamily = FontsIranSansFamily,
    maxLine: Int? = 1,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Rtl,
    textDecoration: TextDecoration = TextDecoration.None,
    icon: ImageVector? = null,
    iconSize: Dp = 24.dp
) {
    // This is the weight 500 label. Its defaults match labelW700MelnoTia.
    Row(modifier=modifier, verticalAlignment = Alignment.CenterVertically) {
        // Same icon treatment as the other variants, so icons line up across labels of different
        // weights.
        if (icon!=null)
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize).padding(1.dp),
                tint = textColor
            )
        // textAlign reaches Text twice, in the style and as a parameter. The parameter takes
        // precedence when they merge, and both come from the same argument, so they agree. As in
        // the weight 900 label, softWrap is false, so a maxLine greater than 1 takes effect only
        // on explicit line breaks.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight(500),
                fontFamily = fontFamily,
                letterSpacing = 0.2.sp,
                textDecoration = textDecoration,
                textAlign = textAlign,
                textDirection = textDirection,
                lineHeight = lineHeight
            ),
            overflow = overflow,
            softWrap = false,
            maxLines = maxLine ?: Int.MAX_VALUE,
            textAlign = textAlign
        )
    }
}
/**
 * labelW400MelnoTia with normal maxLine
 *
 * به جهت استفاده در متنی که دارای اندازه کمی میباشد و فونت آن معمولی و با ضخامت کمتر باید نمایش داده شود میوان از این استفاده کرد
 * */
@Composable
fun labelW400MelnoTia(
    modifier: Modifier = Modifier,
    text: String = "متن پیش فرض",
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 16.8.sp,
    fontFamily: FontFamily = FontsIranSansFamily,
    maxLine: Int? = 1,
    textColor: Color = MaterialTheme.colorScheme.onBackground,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    textDirection: TextDirection = TextDirection.Rtl,
    textDecoration: TextDecoration = TextDecoration.None,
    icon: ImageVector? = null,
    iconSize: Dp = 24.dp
) {
    // This is the weight 400 label. Its defaults match labelW700MelnoTia.
    Row(modifier=modifier, verticalAlignment = Alignment.CenterVertically) {
        // Besides FontWeight(400), this body differs from labelW700MelnoTia only in also passing
        // textAlign directly to Text.
        if (icon!=null)
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize).padding(1.dp),
                tint = textColor
            )
        // Wrapping follows the labelW700MelnoTia rule: the text wraps unless maxLine is 1. As in
        // the weight 500 label, the explicit textAlign parameter duplicates the style's value.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight(400),
                fontFamily = fontFamily,
                letterSpacing = 0.2.sp,
                textDecoration = textDecoration,
                textAlign = textAlign,
                textDirection = textDirection,
                lineHeight = lineHeight
            ),
            overflow = overflow,
            softWrap = maxLine != 1,
            maxLines = maxLine ?: Int.MAX_VALUE,
            textAlign = textAlign
        )
    }
}
