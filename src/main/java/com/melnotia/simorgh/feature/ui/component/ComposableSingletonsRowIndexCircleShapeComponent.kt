/*
 * Supplies fixed composable lambdas for two row components, each exposed through an internal
 * alias. Two of them render RowIndexCircleShapeComponent with 18 items, frame 12 and one fully
 * populated, completed MappedChecklistValueItem. The other two render
 * RowSummaryCircleShapeComponent with isReport set to true and to false. Each passes an empty
 * trailing lambda, so nothing happens when that callback is invoked.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.model.MappedChecklistValueItem

private val lambda_750750634: @Composable () -> Unit = {

    RowIndexCircleShapeComponent(
        itemCount = 18,
        frameNumber = 12,
        checkedChecklistItem = MappedChecklistValueItem(
                checkListName = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                isRequired = true,
                checkListId = 26,
                vehicleType = 2,
                isGoodCheckList = true,
                imageFrameType = ImageFrameType.VehicleFrontView,
                colCode = "test-1",
                displayTitle = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                fileSystemValue = "test",
                jsonValue = "test-1",
                isCompleted = true,
                karshenasRate = 5

            )
    ){}
}

internal val `lambda_750750634$RowIndexCircleShapeComponentPreviews` = lambda_750750634

/**
 * The arguments are identical to the previous lambda, so the two differ only in the alias that
 * exposes them.
 */
private val lambda_632435533: @Composable () -> Unit = {

    RowIndexCircleShapeComponent(
        itemCount = 18,
        frameNumber = 12,
        checkedChecklistItem = MappedChecklistValueItem(
            checkListName = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
            isRequired = true,
            checkListId = 26,
            vehicleType = 2,
            isGoodCheckList = true,
            imageFrameType = ImageFrameType.VehicleFrontView,
            colCode = "test-1",
            displayTitle = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
            fileSystemValue = "test",
            jsonValue = "test-1",
            isCompleted = true,
            karshenasRate = 5

        )
    ){}
}

internal val `lambda_632435533$RowIndexCircleShapeComponentPreviews` = lambda_632435533

private val lambda_1495031968: @Composable () -> Unit = {
    RowSummaryCircleShapeComponent(
        isReport = true
    ){}
}

internal val `lambda_1495031968$RowSummaryCircleShapeComponentPreviews` = lambda_1495031968

private val lambda_518048757: @Composable () -> Unit = {
    RowSummaryCircleShapeComponent(
        isReport = false
    ){}
}

internal val `lambda_518048757$RowSummaryCircleShapeComponentPreviews` = lambda_518048757
