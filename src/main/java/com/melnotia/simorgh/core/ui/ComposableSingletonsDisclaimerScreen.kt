/*
 * Keeps two composable lambdas on an internal object so each is created once. One draws a loading
 * placeholder list inside an animated-visibility scope. The other renders the Disclaimer screen
 * from fixed sample data, with every action callback left empty.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.data.enums.DownloadFileState
import com.melnotia.simorgh.core.network.responseModel.general.ResponseLatestDisclaimer
import com.melnotia.simorgh.core.network.retrofit.ApiResult

internal object ComposableSingletonsDisclaimerScreen {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed as the content of an
     * animated-visibility block; both dp values go straight to LoadingStateList.
     */
    internal val `lambda$622594282`: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingStateList(16.dp, 8.dp)
    }

    /**
     * A Success result combined with DownloadFileState.None shows an already-accepted disclaimer
     * with no download running, while the accept button is still forced visible.
     */
    internal val `lambda$1981962998`: @Composable () -> Unit = {
        Disclaimer(
            disclaimer = ApiResult.Success(
                value = ResponseLatestDisclaimer(
                    accepted = true,
                    acceptedAt = "2025-08-10T10:15:00.0000000Z",
                    acceptedUserId = "ed1a2a21-30f0-466d-2057-08ddd7f7329e",
                    maxAllowed = 7,
                    status = true,
                    text = "متن توافق نامه"
                )
            ),
            downloadState = DownloadFileState.None,
            onCancelDownload = {},
            onCopyDirectLink = {},
            onDownloadFile = {},
            onNavigate = {},
            onAcceptDisclaimer = {},
            showAcceptButton = true,
            onTopAppBarAction = {}
        )
    }
}
