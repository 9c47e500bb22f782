/*
 * Provides the app's themed Material 3 buttons. Each composable passes enable state, shape,
 * colors, border and the click callback to a Material button, then builds the button's content.
 * The horizontal variants lay out an optional leading drawable icon, an optional label and an
 * optional trailing vector icon, all tinted with one shared color. Callers choose which parts
 * appear by passing null. The vertical variant always shows both its icon and its label, the
 * icon-only variant shows its drawable only when one is given, and every composable has a preview
 * wrapped in SimorghTheme.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.fontsIranSansFamily
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTiaAutoSize
import com.melnotia.simorgh.drivers.core.R

/**
 * -------------------------------------------------------------------------------------------------
 * Buttons
 * -------------------------------------------------------------------------------------------------
 */
@Composable
fun MelnoTiaElevatedButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp = 46.dp,
    textModifier: Modifier = Modifier,
    enable: Boolean = true,
    buttonText: String? = null,
    buttonIcon: Int? = R.drawable.ic_android_black_24dp,
    buttonIconSize: Dp = 24.dp,
    trailIcon: ImageVector? = null,
    maxLine: Int? = 1,
    textAndTintIconColor: Color = Color.White,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(true),
    shape: Shape = RoundedCornerShape(12.dp),
    fontSize: TextUnit = 16.sp,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClickAction: () -> Unit = {}
) {
    // Only the resting elevation is set to 0 dp, so the button looks flat at rest. The pressed,
    // focused and hovered elevations keep the library defaults.
    ElevatedButton(
        modifier =
        modifier
            .height(buttonHeight)
            .background(color = Color.Transparent, shape),
        enabled = enable,
        shape = shape,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = containerColor
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp
        ),
        border = border,
        contentPadding = contentPadding,
        onClick = onClickAction
    ) {
        // Here textModifier applies to the whole content row, while MelnoTiaOutLinedButton applies
        // it to the label alone. spacedBy puts 4 dp between each pair of visible children and
        // centers the group: icon, label and trailing icon give two 4 dp gaps, and a label alone
        // gives none.
        Row(
            modifier = textModifier,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is a drawable resource id, and null skips it. Because the parameter
            // defaults to an id, a caller that wants no icon must pass null explicitly.
            if (buttonIcon != null) {
                Icon(
                    painter = painterResource(id = buttonIcon),
                    contentDescription = null,
                    modifier = Modifier.size(buttonIconSize).padding(1.dp),
                    tint = textAndTintIconColor
                )
            }
            if (buttonText != null) {
                // A null maxLine becomes Int.MAX_VALUE, so null means no line limit, while the
                // default of 1 keeps the label on one line. This variant uses
                // fontsIranSansFaNumFamily.
                labelW700MelnoTiaAutoSize(
                    text = buttonText,
                    fontSize = fontSize,
                    fontFamily = fontsIranSansFaNumFamily,
                    maxLine = maxLine ?: Int.MAX_VALUE,
                    textColor = textAndTintIconColor,
                    textAlign = TextAlign.Start
                )
            }
            // The trailing icon is an ImageVector rather than a resource id, but it shares the
            // leading icon's size and tint.
            if (trailIcon != null) {
                Icon(
                    painter = rememberVectorPainter(image = trailIcon),
                    contentDescription = null,
                    modifier = Modifier.size(buttonIconSize).padding(1.dp),
                    tint = textAndTintIconColor
                )
            }
        }
    }
}

/**
 * Uses the defaults plus a sample label, so the default drawable icon appears beside the text.
 */
@Preview
@Composable
fun MelnoTiaElevatedButtonPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
        MelnoTiaElevatedButton(
            buttonText = "متن دکمه"
        )
    }
}


/**
 * Outlined counterpart of the elevated button. By default it fills the available width, draws text
 * and icons in the theme primary color on a transparent container, and uses 4 dp horizontal, 0 dp
 * vertical content padding that no parameter can change.
 */
@Composable
fun MelnoTiaOutLinedButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    buttonHeight: Dp = 46.dp,
    enable: Boolean = true,
    textModifier: Modifier = Modifier,
    buttonText: String? = null,
    buttonIcon: Int? = null,
    buttonIconSize: Dp = 24.dp,
    trailIcon: ImageVector? = null,
    maxLine: Int? = 1,
    textAndTintIconColor: Color = MaterialTheme.colorScheme.primary,
    containerColor: Color = Color.Transparent,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(true),
    fontSize: TextUnit = 16.sp,
    shape: Shape = RoundedCornerShape(12.dp),
    onClickAction: () -> Unit = {}
) {

    // Clipping to the same shape keeps the ripple and background inside the rounded outline.
    OutlinedButton(
        modifier =
        modifier
            .height(buttonHeight)
            .background(color = Color.Transparent, shape = shape)
            .clip(shape),
        enabled = enable,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp
        ),
        border = border,
        contentPadding = PaddingValues(horizontal = 4.dp),
        onClick = onClickAction
    ) {
        // The row's own modifier is fixed here, so the caller's textModifier reaches only the
        // label.
        Row(
            modifier = Modifier.background(Color.Transparent),
            horizontalArrangement = Arrangement.spacedBy(
                4.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (buttonIcon != null) {
                Icon(
                    painter = painterResource(id = buttonIcon),
                    contentDescription = null,
                    modifier = Modifier.size(buttonIconSize).padding(1.dp),
                    tint = textAndTintIconColor
                )
            }
            if (buttonText != null) {
                // This variant uses the plain fontsIranSansFamily. A null maxLine again means no
                // line limit.
                labelW700MelnoTiaAutoSize(
                    modifier = textModifier,
                    text = buttonText,
                    fontSize = fontSize,
                    fontFamily = fontsIranSansFamily,
                    maxLine = maxLine ?: Int.MAX_VALUE,
                    textColor = textAndTintIconColor,
                    textAlign = TextAlign.Start
                )
            }
            if (trailIcon != null) {
                Icon(
                    painter = rememberVectorPainter(image = trailIcon),
                    contentDescription = null,
                    modifier = Modifier.size(buttonIconSize).padding(1.dp),
                    tint = textAndTintIconColor
                )
            }
        }
    }
}

/**
 * Shows the outlined button full width with a sample label and no icon, since buttonIcon defaults
 * to null here.
 */
@Preview
@Composable
fun MelnoTiaOutLinedButtonPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
        MelnoTiaOutLinedButton(buttonText = "متن دکمه")
    }
}

/**
 * buttonIcon and buttonText are non-null in this variant, so the icon and the label always render,
 * stacked one above the other. The default modifier sets a 56 dp height, and fillMaxWidth is
 * appended to whatever modifier the caller passes.
 */
@Composable
fun MelnoTiaVerticalElevatedButton(
    modifier: Modifier = Modifier.height(56.dp),
    enable: Boolean = true,
    buttonText: String = "متن باتن",
    maxLine: Int? = 1,
    textAndTintIconColor: Color = MaterialTheme.colorScheme.onPrimary,
    buttonIcon: Int = R.drawable.ic_android_black_24dp,
    shape: Shape = RoundedCornerShape(12.dp),
    containerColor: Color = MaterialTheme.colorScheme.primary,
    onClickAction: () -> Unit = {}
) {
    // Unlike the horizontal variants, elevation keeps all library defaults and the border is
    // always the enabled outlined border, with no parameter for either. The clip uses 4 dp corners
    // whatever shape is passed.
    ElevatedButton(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .clip(RoundedCornerShape(4.dp)),
        enabled = enable,
        shape = shape,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = containerColor
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(),
        border = ButtonDefaults.outlinedButtonBorder(true),
        onClick = onClickAction
    ) {
        // The column centers the 24 dp icon and the label horizontally inside the button.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = buttonIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(1.dp),
                tint = textAndTintIconColor
            )
            // Puts a 4 dp gap between the icon and the label.
            Spacer(Modifier.height(4.dp))
            // Uses labelW700MelnoTia with its default font size. There is no auto-size call and no
            // fontSize parameter in this variant.
            labelW700MelnoTia(
                text = buttonText,
                fontFamily = fontsIranSansFaNumFamily,
                maxLine = maxLine ?: Int.MAX_VALUE,
                textColor = textAndTintIconColor,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Renders the vertical button entirely from its defaults, including the sample label and drawable.
 */
@Preview
@Composable
fun MelnoTiaVerticalElevatedButtonPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
        MelnoTiaVerticalElevatedButton()
    }
}

/**
 * Text-only Material button with no container color or border parameters. The label is centered
 * and padded by horizontalPadding and verticalPadding, 4 dp each by default. fillMaxWidth is
 * appended to the caller's modifier, whose default height is 56 dp.
 */
@Composable
fun MelnoTiaTextButton(
    modifier: Modifier = Modifier.height(56.dp),
    enable: Boolean = true,
    buttonText: String? = null,
    textAndTintIconColor: Color = MaterialTheme.colorScheme.onBackground,
    fontSize: TextUnit = 14.sp,
    maxLine: Int? = 1,
    buttonIcon: Int? = null,
    buttonIconSize: Dp = 18.dp,
    horizontalPadding: Dp = 4.dp,
    verticalPadding: Dp = 4.dp,
    shape: Shape = RoundedCornerShape(12.dp),
    onClickAction: () -> Unit = {}
) {
    TextButton(
        modifier = modifier.fillMaxWidth(),
        enabled = enable,
        shape = shape,
        onClick = onClickAction
    ) {
        // The row has no spacedBy, so the only gap between icon and label comes from the Spacer
        // below.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (buttonIcon != null) {
                Icon(
                    painter = painterResource(id = buttonIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(buttonIconSize)
                        .padding(1.dp),
                    tint = textAndTintIconColor
                )
                // The 8 dp gap is added only together with an icon, so a text-only button gets no
                // leading space.
                Spacer(Modifier.width(8.dp))
            }
            if (buttonText != null) {
                // A null maxLine means no line limit. For example, maxLine = null with a long
                // label lets it wrap freely inside the padded area.
                labelW700MelnoTia(
                    text = buttonText,
                    fontSize = fontSize,
                    textColor = textAndTintIconColor,
                    fontFamily = fontsIranSansFamily,
                    modifier = Modifier.padding(
                        horizontal = horizontalPadding,
                        vertical = verticalPadding
                    ),
                    maxLine = maxLine ?: Int.MAX_VALUE,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Previews the text button under SimorghTheme. buttonIcon keeps its null default here.
 */
@Preview(name = "White")
@Composable
fun MelnoTiaTextButtonPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
        MelnoTiaTextButton(buttonText = "متن با دکمه ایکون")
    }
}

/**
 * Passes buttonIcon = null explicitly, which matches the default, so this preview also renders
 * text only.
 */
@Preview(name = "Dark")
@Composable
fun MelnoTiaTextButtonPreviewDark(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
        MelnoTiaTextButton(
            buttonText = "متن بدون دکمه ایکون",
            buttonIcon = null
        )
    }
}

/**
 * Circular icon-only button. The icon defaults to 22 dp, the content padding defaults to zero, and
 * the border defaults to outlinedButtonBorder(false).
 */
@Composable
fun MelnoTiaElevatedIconButton(
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    buttonIcon: Int? = R.drawable.ic_android_black_24dp,
    buttonIconSize: Dp = 22.dp,
    textAndTintIconColor: Color = Color.White,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(false),
    shape: Shape = CircleShape,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClickAction: () -> Unit = {}
) {
    // The circle clip and a fixed 60 dp size follow the caller's modifier, so a 22 dp icon sits
    // centered with 19 dp of space on each side. The clip is always a circle, whatever shape is
    // passed.
    ElevatedButton(
        modifier =
        modifier
            .clip(shape = CircleShape)
            .size(60.dp),
        enabled = enable,
        shape = shape,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = containerColor
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp
        ),
        border = border,
        contentPadding = contentPadding,
        onClick = onClickAction
    ) {
        // A null id leaves the button as an empty circle with only its container color and border.
        if (buttonIcon != null)
            Icon(
                painter = painterResource(id = buttonIcon),
                contentDescription = null,
                modifier = Modifier.size(buttonIconSize),
                tint = textAndTintIconColor
            )
    }
}

/**
 * Renders the icon button with its default drawable on the primary container.
 */
@Preview
@Composable
fun MelnoTiaElevatedIconButtonPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
        MelnoTiaElevatedIconButton()
    }
}
