/*
 * Shows a non-dismissable update prompt as a bottom sheet whose title includes the version name
 * from ForceUpdateViewModel's versionNameState. The sheet offers three actions: the logo button
 * runs bazarDownload, the direct-link button runs directDownload, and the close button finishes
 * the activity's task. The system back action finishes the task as well. Both download callbacks
 * default to empty lambdas, so their buttons do nothing unless the caller passes handlers. Drag
 * gestures, the dismiss request and moves to the hidden state are all blocked, so the prompt goes
 * away only when the task ends or the caller's callbacks navigate elsewhere.
 */
package com.melnotia.simorgh.core.ui

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.ui.utils.BackInvokeHandler
import com.melnotia.simorgh.core.ui.viewModel.ForceUpdateViewModel
import com.melnotia.simorgh.drivers.core.R

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForceUpdateScreen(
    model: ForceUpdateViewModel = hiltViewModel(),
    bazarDownload: () -> Unit = {},
    directDownload: () -> Unit = {},
) {
    // LocalActivity can yield null when no activity hosts the composition. Every use goes through
    // a safe call, so back and close then do nothing.
    val activity = LocalActivity.current
    // The collected value may be null, which is why the title below falls back to orEmpty.
    // Collection pauses while the lifecycle is below STARTED.
    val totalVersionName by model.versionNameState.collectAsStateWithLifecycle()
    // From Android 13 (TIRAMISU) the back action goes to BackInvokeHandler with true, and older
    // versions use Compose's BackHandler. Both branches end the task instead of returning to an
    // earlier screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        BackInvokeHandler(true) {
            activity?.finishAndRemoveTask()
        }
    } else {
        BackHandler {
            activity?.finishAndRemoveTask()
        }
    }
    // The sheet can't be dismissed by the user
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    // Only the top corners are rounded, so the bottom edge sits flush with the screen edge.
    val shape = RoundedCornerShape(
        topStart = 32.dp,
        topEnd = 32.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )

    // The empty onDismissRequest, disabled sheetGesturesEnabled and the Hidden veto in
    // confirmValueChange each block a different way of closing the sheet. Removing any one of them
    // would reopen that path.
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        shape = shape,
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        // fillMaxSize stretches the content to the sheet's full height. The remembered ScrollState
        // starts at offset 0 and keeps the lower buttons reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .verticalScroll(remember { ScrollState(0) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(8.dp))
            // The version name is a format argument of title_force_update. A null name is passed
            // as an empty string rather than the text "null".
            labelW700MelnoTia(
                text = stringResource(R.string.title_force_update, totalVersionName.orEmpty()),
                fontSize = 24.sp,
                fontFamily = FontsIranSansFaNumFamily,
                textColor = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(Modifier.height(8.dp))
            labelW400MelnoTia(
                text = stringResource(R.string.title_force_update_description),
                fontSize = 18.sp,
                fontFamily = FontsIranSansFaNumFamily,
                textColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(16.dp))
            // remember is keyed on bazarDownload, so a new click lambda is built only when the
            // caller supplies a different callback.
            ElevatedButton(
                onClick = remember(bazarDownload) { { bazarDownload() } },
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .background(Color.Transparent, RoundedCornerShape(32.dp))
                    .padding(end = 6.dp),
                shape = RoundedCornerShape(32.dp),
                colors = ButtonDefaults.elevatedButtonColors(
                    containerColor = Color(0xFF000000),
                ),
                elevation = ButtonDefaults.elevatedButtonElevation(
                    defaultElevation = 0.dp,
                ),
                border = ButtonDefaults.outlinedButtonBorder(true),
                contentPadding = ButtonDefaults.ContentPadding,
            ) {
                // Inside the button's row, weight(1f, true) makes the logo fill the remaining
                // width. ContentScale.Fit keeps its aspect ratio within the 56dp height.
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

            Spacer(Modifier.height(19.5.dp))

            MelnoTiaElevatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                buttonText = stringResource(R.string.version_info_update_direct_link),
                buttonIcon = R.drawable.ic_download_app,
                buttonIconSize = 16.dp,
                fontSize = 12.sp,
                onClickAction = remember(directDownload) { { directDownload() } }
            )

            Spacer(Modifier.height(22.dp))

            // The close button calls finishAndRemoveTask, like the back handlers, which also
            // removes the task from the recents list. The lambda is remembered per activity
            // instance.
            MelnoTiaOutLinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                buttonText = stringResource(R.string.version_info_update_close_button),
                buttonIcon = R.drawable.outline_close_24,
                buttonIconSize = 16.dp,
                fontSize = 12.sp,
                onClickAction = remember(activity) { { activity?.finishAndRemoveTask() } }
            )

            Spacer(Modifier.height(22.dp))
        }
    }
}

/**
 * The preview relies on ForceUpdateScreen's default arguments, so both download buttons do nothing
 * in it.
 */
@Preview(showBackground = true)
@Composable
fun ForceUpdateScreenPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {
        ForceUpdateScreen()
    }
}
