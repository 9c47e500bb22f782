/*
 * Holds two composable lambdas as shared instances and returns them through getters. One draws a
 * logo image for a row, and the other shows ForceUpdateScreen. Each lambda is built once when the
 * object initializes, so every getter call returns the same instance.
 */
@file:Suppress("ClassName", "ObjectPropertyName", "MaxLineLength")

package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melnotia.simorgh.drivers.core.R

object `ComposableSingletons$ForceUpdateScreenKt` {
    private var `lambda$1061979879`: @Composable ((RowScope).() -> Unit) = @Composable {
        // The weight call needs the RowScope receiver. With fill set to true, the 56dp-high image
        // takes its share of the row's leftover width, and Fit scales it to stay inside without
        // cropping.
        Image(
            painter = painterResource(R.drawable.pic_bazar_logo),
            contentDescription = null,
            modifier = Modifier
                .height(56.dp)
                .weight(1f, true)
                .background(Color.Transparent, RoundedCornerShape(32.dp))
                .clip(RoundedCornerShape(32.dp)),
            contentScale = ContentScale.Fit
        )
    }

    private var `_lambda$_945543562`: @Composable (() -> Unit) = @Composable {
        // Both trailing lambdas are empty, so anything ForceUpdateScreen invokes through them does
        // nothing from this entry point.
        ForceUpdateScreen(hiltViewModel(), {}, {})
    }

    fun `getLambda$1061979879$core`(): @Composable ((RowScope).() -> Unit) {
        return `lambda$1061979879`
    }

    fun `getLambda$_945543562$core`(): @Composable (() -> Unit) {
        return `_lambda$_945543562`
    }
}
