/*
 * Holds composable lambdas as fields of one object, so each lambda is created once and reused
 * wherever the details screen or its previews refer to it. The first lambda is a loading
 * placeholder run inside an AnimatedVisibilityScope. The next four feed
 * MyArchivedTechnicalInspectionDetails either a fixed ApiResult.Success sample or
 * ApiResult.Loading. The rest are preview layouts, and the last one places two of the earlier
 * lambdas into a LazyColumn as separate items.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * Shared composable lambdas of the archived driver inspection details screen and its previews.
 */
object `ComposableSingletons$ArchivedDriverInspectionDetailsScreenKt` {

    // Loading placeholder shown while the details are being fetched
    internal val `lambda$_690274752`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The placeholder list sits inside a full-width column with horizontal centering, so
            // it stays centered however wide the animated container becomes.
            LoadingStateList()
            // This keeps a 12dp gap under the placeholder, so the content that replaces it starts
            // at a consistent distance.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * This sample uses DriverInspectionStatus.FailedToSend, the matching status name string and
     * the integer 5. The three Success samples are identical except for the status enum, its name
     * string, that integer and the label string after "NotDetermined". Any difference in how they
     * render therefore comes only from those fields.
     */
    internal val `lambda$1382972385`: @Composable () -> Unit = {
        MyArchivedTechnicalInspectionDetails(
            ApiResult.Success(
                MyTechnicalInspectionValueItemEntity(
                    "1405/05/05", null,
                    "", null, "", null, null, null, null, null, null,
                    "\u0634\u0647\u0631\u0633\u062a\u0627\u0646 \u062c\u0647\u0631\u0645", null,
                    "\u06a9\u0627\u0645\u06cc\u0648\u0646\u062f\u0627\u0631\u0627\u0646 \u062c\u0647\u0631\u0645",
                    "a1e9f1fe - defb - 3 a10 -e053 - 0100007", "\u0628\u0627\u0631\u06cc", "4127715",
                    "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f", 1, "27", null, false, "166",
                    "\u062a\u0639\u06cc\u06cc\u0646 \u0646\u0634\u062f\u0647", DriverInspectionStatus.FailedToSend, "FailedToSend", 5,
                    "NotDetermined", "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644",
                    "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,", "82", "8211166", null, "\u0639", "123456", null,
                    null
                )
            )
        )
    }

    /**
     * This is the same entity as the previous sample, with the status switched to SentSuccessfully
     * and the integer set to 4.
     */
    internal val `lambda$_1398696768`: @Composable () -> Unit = {
        MyArchivedTechnicalInspectionDetails(
            ApiResult.Success(
                MyTechnicalInspectionValueItemEntity(
                    "1405/05/05", null,
                    "", null, "", null, null, null, null, null, null,
                    "\u0634\u0647\u0631\u0633\u062a\u0627\u0646 \u062c\u0647\u0631\u0645", null,
                    "\u06a9\u0627\u0645\u06cc\u0648\u0646\u062f\u0627\u0631\u0627\u0646 \u062c\u0647\u0631\u0645",
                    "a1e9f1fe - defb - 3 a10 -e053 - 0100007", "\u0628\u0627\u0631\u06cc", "4127715",
                    "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f", 1, "27", null, false, "166",
                    "\u062a\u0639\u06cc\u06cc\u0646 \u0646\u0634\u062f\u0647", DriverInspectionStatus.SentSuccessfully, "SentSuccessfully", 4,
                    "NotDetermined", "\u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647",
                    "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,", "82", "8211166", null, "\u0639", "123456", null,
                    null
                )
            )
        )
    }

    /**
     * This is the same entity again, with the status set to SendInProgress and the integer set to
     * 3.
     */
    internal val `lambda$_1145526277`: @Composable () -> Unit = {
        MyArchivedTechnicalInspectionDetails(
            ApiResult.Success(
                MyTechnicalInspectionValueItemEntity(
                    "1405/05/05", null,
                    "", null, "", null, null, null, null, null, null,
                    "\u0634\u0647\u0631\u0633\u062a\u0627\u0646 \u062c\u0647\u0631\u0645", null,
                    "\u06a9\u0627\u0645\u06cc\u0648\u0646\u062f\u0627\u0631\u0627\u0646 \u062c\u0647\u0631\u0645",
                    "a1e9f1fe - defb - 3 a10 -e053 - 0100007", "\u0628\u0627\u0631\u06cc", "4127715",
                    "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f", 1, "27", null, false, "166",
                    "\u062a\u0639\u06cc\u06cc\u0646 \u0646\u0634\u062f\u0647", DriverInspectionStatus.SendInProgress, "SendInProgress", 3,
                    "NotDetermined", "\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644",
                    "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,", "82", "8211166", null, "\u0639", "123456", null,
                    null
                )
            )
        )
    }

    /**
     * Passing ApiResult.Loading instead of Success exercises the details composable's loading
     * branch, which needs no entity data.
     */
    internal val `lambda$_1618956293`: @Composable () -> Unit = {
        MyArchivedTechnicalInspectionDetails(ApiResult.Loading)
    }

    /**
     * Shows the expand button with both Boolean values in one column, so its two states can be
     * compared directly.
     */
    internal val `lambda$329842780`: @Composable () -> Unit = {
        Column {
            // The click callback is empty, so tapping here changes nothing and the state shown
            // stays fixed.
            ExpandButtonView(false) {}
            // The 16dp spacer keeps the two button states visually apart.
            Spacer(modifier = Modifier.height(16.dp))
            ExpandButtonView(true) {}
        }
    }

    /**
     * All three status previews are called inside this one lazy item, so they belong to a single
     * list entry rather than three separate ones.
     */
    internal val `lambda$1084332075`: @Composable LazyItemScope.() -> Unit = {
        TechnicalInspectionDetailsSentSuccessfullyPreview()
        TechnicalInspectionDetailsSendInProgressPreview()
        TechnicalInspectionDetailsFailedToSendPreview()
    }

    /**
     * The checklist preview gets its own lazy item, separate from the status previews.
     */
    internal val `lambda$933273954`: @Composable LazyItemScope.() -> Unit = {
        MyCurrentTechnicalInspectionCheckListPreview()
    }

    /**
     * The list fills the available space with 8dp padding, so the combined previews can scroll
     * when they are taller than the screen.
     */
    internal val `lambda$93581910`: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
            // Items appear in declaration order, so the status previews come first and the
            // checklist follows.
            item(content = `lambda$1084332075`)
            item(content = `lambda$933273954`)
        }
    }
}
