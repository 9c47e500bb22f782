/*
 * Holds four fixed composable lambdas, each rendering IndexCircleShapeComponent with hard-coded
 * arguments and exposed through an internal alias so other code in the module can reuse the same
 * instance. They form two pairs: one shows 18 items at frame 12 and the other 8 items at frame 2.
 * Each pair is drawn once with tertiary-container colours and once with error-container colours.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Colours are read from MaterialTheme inside the lambda, so they follow whatever theme surrounds
 * the call site.
 */
private val lambda_1922458210: @Composable () -> Unit = {
    IndexCircleShapeComponent(
        itemCount = 18,
        frameNumber = 12,
        contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        containerColor = MaterialTheme.colorScheme.tertiaryContainer)
}

internal val `lambda_1922458210$IndexCircleShapeComponentPreviews` = lambda_1922458210

private val lambda_699588809: @Composable () -> Unit = {
    IndexCircleShapeComponent(
        itemCount = 18,
        frameNumber = 12,
        contentColor = MaterialTheme.colorScheme.onErrorContainer,
        containerColor = MaterialTheme.colorScheme.errorContainer)
}

internal val `lambda_699588809$IndexCircleShapeComponentPreviews` = lambda_699588809

private val lambda_301588786: @Composable () -> Unit = {
    IndexCircleShapeComponent(
        itemCount = 8,
        frameNumber = 2,
        contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        containerColor = MaterialTheme.colorScheme.tertiaryContainer)
}

internal val `lambda_301588786$IndexCircleShapeComponentPreviews` = lambda_301588786

private val lambda_473608669: @Composable () -> Unit = {
    IndexCircleShapeComponent(
        itemCount = 8,
        frameNumber = 2,
        contentColor = MaterialTheme.colorScheme.onErrorContainer,
        containerColor = MaterialTheme.colorScheme.errorContainer)
}

internal val `lambda_473608669$IndexCircleShapeComponentPreviews` = lambda_473608669
