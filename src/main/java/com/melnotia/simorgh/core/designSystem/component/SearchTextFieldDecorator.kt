/*
 * Wraps a search text field with a leading magnifying-glass icon, a one-line hint shown over the
 * empty input, and a trailing clear button that appears only once text is entered. Both optional
 * parts are chosen by reading the shared TextFieldState text each time Decoration composes. The
 * button calls the supplied callback and does not itself change the state.
 */
package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.drivers.core.R

/**
 * The decorator keeps no state of its own; what it shows follows from state at each composition.
 */
class SearchTextFieldDecorator(
    /* TextFieldState containing the contents of TextField. Its text decides
     * whether the hint and the clear button are shown*/
    private val state: TextFieldState,
    private val closeSearchButtonIconClicked: () -> Unit,
    private val hintText: String,
) : TextFieldDecorator {


    /**
     * The innerTextField lambda must be called to place the editable text, which the Box below
     * does in every case.
     */
    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {

        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_magnifying_glass),
                contentDescription = "Toggle Trail Icon",
                modifier = Modifier
                    .size(20.dp)
                    .padding(0.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives this Box the width left after the icon, spacers and optional
            // button, so the input area narrows when the button appears.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                if (state.text.isEmpty()) {
                    // The hint is drawn first in the same Box, so it sits at CenterStart where the
                    // input would be.
                    labelW400MelnoTia(
                        text = hintText,
                        fontSize = 12.sp,
                        textColor = MaterialTheme.colorScheme.outline,
                        maxLine = 1
                    )
                }
                innerTextField()
            }


            // This spacer stays when the button is hidden, leaving an 8dp gap at the end.
            Spacer(modifier = Modifier.width(8.dp))

            if (state.text.isNotEmpty()) {
                // The 20dp size keeps the button the same size as the icon inside it.
                IconButton(
                    onClick = { closeSearchButtonIconClicked() },
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 0.dp)
                ) {
                    LcaIcon(
                        iconID = R.drawable.ic_close,
                        size = 20.dp,
                        iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                    )

                }
            }


        }

    }


}
