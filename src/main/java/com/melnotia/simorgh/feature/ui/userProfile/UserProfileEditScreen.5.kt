package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia

@Composable
fun LoginDateTimeEdit(
    modifier: Modifier = Modifier,
    label: String = "",
    valueOfData: String = "",
    valueOfTime: String = "",
) {
    // The caller's modifier gets its own 4.dp padding, and the Column adds 4.dp more outside its
    // background, so the card sits 8.dp inside the caller's bounds.
    Box(modifier = modifier.padding(4.dp))
    {
        // clip comes before background and border so both are cut to the 8.dp rounded corners;
        // moving it later would leave the fill square.
        Column(
            modifier = Modifier
                .padding(4.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(
                    color = MaterialTheme.colorScheme.secondaryContainer
                )
                .border(
                    border = BorderStroke(
                        1.dp,
                        MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ),
            verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.CenterHorizontally)
        {
            Spacer(modifier = Modifier.height(8.dp))
            labelW400MelnoTia(label = label, fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurface)
            Spacer(modifier = Modifier.height(12.dp))

            // Time is shown before date; with both left at their empty defaults the text is just "
            // - ".
            labelW400MelnoTia(
                label = "$valueOfTime - $valueOfData", modifier = Modifier.padding(
                    start = 19.dp,
                    end = 19.dp
                ),
                fontSize = 16.sp,
                fontStyle = fontsIranSansFaNumFamily,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(7.dp))

        }
    }
}

/**
 * These ids must match the Modifier.layoutId values in the layout; an element whose id is not
 * found gets no constraints here.
 */
private fun startConstraintSet() = ConstraintSet {
    val imgMainLogo = createRefFor("imgMainLogo")
    val txtSubTitleLogo = createRefFor("txtSubTitleLogo")
    val imgTopRight = createRefFor("imgTopRight")
    val imgTopLeft = createRefFor("imgTopLeft")
    val txtWelcome = createRefFor("txtWelcome")
    val btnSingUp = createRefFor("btnSingUp")
    val btnSingIn = createRefFor("btnSingIn")

    constrain(imgMainLogo) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(txtSubTitleLogo.top, margin = 5.dp)
        height = Dimension.fillToConstraints
        horizontalBias = 0.5f
        verticalBias = 0.7f
    }
    constrain(txtSubTitleLogo) {
        top.linkTo(imgMainLogo.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(txtWelcome.top, margin = 25.dp)

    }

    // Each element links to its neighbours above and below, so the column forms a vertical chain
    // from parent top to parent bottom.
    constrain(txtWelcome) {
        top.linkTo(txtSubTitleLogo.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(btnSingUp.top)
    }

    constrain(btnSingUp) {
        top.linkTo(txtWelcome.bottom, margin = 64.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The positional second argument is the margin, 12.dp above btnSingIn.
        bottom.linkTo(btnSingIn.top, 12.dp)
        width = Dimension.fillToConstraints

    }
    constrain(btnSingIn) {
        top.linkTo(btnSingUp.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, margin = 12.dp)
        width = Dimension.fillToConstraints

    }

    constrain(imgTopRight) {}

}
