/*
 * Shows the latest disclaimer held by a view model and lets the user download it as a file, accept
 * it, or leave the app. DisclaimerScreen collects the view model's flows and passes their values
 * and callbacks into the stateless Disclaimer, which shows a retry view, a spinner or the
 * disclaimer body depending on the ApiResult. A download request goes through a storage permission
 * prompt on older Android versions before it reaches the view model. When a download completes,
 * the file is opened through FileUtil, and a successful sign result calls onDisclaimerAccepted.
 * The system back action is consumed, so the back gesture does nothing on this screen.
 */
package com.melnotia.simorgh.core.ui

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.drop
import com.hwangjr.rxbus.RxBus
import com.melnotia.simorgh.core.data.enums.DownloadFileState
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.getFontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.ResponseLatestDisclaimer
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.BackInvokeHandler
import com.melnotia.simorgh.core.ui.viewModel.DisclaimerViewModel
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.core.utils.file.FileUtil
import com.melnotia.simorgh.drivers.core.R

@Composable
fun DisclaimerScreen(
    viewModel: DisclaimerViewModel = hiltViewModel(),
    onDisclaimerAccepted: () -> Unit,
    onConfirmLogOut: () -> Unit,
    navigateUp: () -> Unit,
    hasDisclaimer : Boolean = false,
) {
    val localContext = LocalContext.current
    val resource = LocalResources.current
    // Delegated with by, so each read returns the current value; the signDisclaimer lambda below
    // reads it at click time rather than at composition time.
    val latestDisclaimerState by viewModel.disclaimerState.collectAsStateWithLifecycle()
    val downloadFileState = viewModel.downloadFileUiState.collectAsStateWithLifecycle()

    // The launcher must be registered during composition, before any click can call launch. Its
    // callback either starts the download or posts a localized warning under the
    // "RxBus_SHOW_WARNING" tag for whatever subscribes to that tag.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Once permission is granted, the download takes the same path that newer Android
            // versions take directly.
            viewModel.onDownloadClick()
        } else RxBus.get().post(
            /* tag = */ "RxBus_SHOW_WARNING", /* event = */
            resource.getString(R.string.disclaimer_download_permission_denied)
        )

    }

    // The constant key starts this collector once when the screen enters composition and keeps it
    // until the screen leaves. The value already held when collection starts is skipped; every later
    // OnComplete emission opens the file again, including one after a repeated download.
    LaunchedEffect(true) {
        // Open the downloaded disclaimer file once the download completes
        viewModel.downloadFileUiState.drop(1).collect { state ->
            if (state is DownloadFileState.OnComplete) {
                // The path comes from the completed state itself, so each completion opens the
                // file from that download.
                FileUtil.openFile(localContext, state.filePath)
            }
        }
    }

    // Runs for as long as the screen stays in composition. Only a Success result moves on; loading
    // and error results are ignored here.
    LaunchedEffect(true) {
        viewModel.signDisclaimerState.collect { result ->
            if (result is ApiResult.Success) {
                onDisclaimerAccepted()
            }
        }
    }

    // Android 13 and above use BackInvokeHandler and older versions use BackHandler. Both get
    // empty bodies, so the back event is intercepted and the screen stays in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        BackInvokeHandler(true) {
            // do nothing
        }
    } else {
        BackHandler {
            // do nothing
        }
    }
    // The signDisclaimer lambda ignores the String that Disclaimer passes in and reads the id from
    // latestDisclaimerState instead. The cast holds because the accept button is only composed
    // while that state is Success.
    Disclaimer(
        disclaimerState = latestDisclaimerState,
        downloadFileUiState = downloadFileState.value,
        onConfirmLogOut = onConfirmLogOut,
        onNavigateUp = navigateUp,
        retryRequest = viewModel::disclaimerContentDetails,
        signDisclaimer = {
            viewModel.postSignLatestDisclaimer(
                (latestDisclaimerState as ApiResult.Success<ResponseLatestDisclaimer>).data.id
            )
        },
        startDownloadDisclaimer = {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Example: on API 28 the user is first asked for WRITE_EXTERNAL_STORAGE, while on
                // API 29 the view model is called without a prompt.
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                viewModel.onDownloadClick()
            }
        },
        hasDisclaimer = hasDisclaimer,
        appBarButtonAction = {
            when (it) {
                is TopAppBarActions.NavigateUp -> {
                    // NavigateUp is honored only when hasDisclaimer is true, which is also the
                    // only case where the up button is shown. All other app bar actions are
                    // ignored.
                    if (hasDisclaimer) {
                        navigateUp()
                    }
                }

                else -> {}
            }
        }
    )
}

@Composable
fun Disclaimer(
    disclaimerState: ApiResult<ResponseLatestDisclaimer>,
    downloadFileUiState: DownloadFileState,
    onConfirmLogOut: () -> Unit,
    onNavigateUp: () -> Unit,
    retryRequest: () -> Unit,
    signDisclaimer: (String) -> Unit,
    startDownloadDisclaimer: () -> Unit,
    hasDisclaimer: Boolean = false,
    appBarButtonAction: (TopAppBarActions) -> Unit
) {
    // LocalActivity can be null, for example in a preview, which is why the close button uses a
    // safe call.
    val activity = LocalActivity.current
    // Destructured into the value and its setter. It starts unchecked, so the accept button stays
    // disabled until the user ticks the box. Because it uses remember and not rememberSaveable, it
    // resets to unchecked if Disclaimer leaves composition.
    val (isAcceptChecked, onAcceptCheckedChange) = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ApplicationTopAppBar(
            modifier = Modifier,
            title = stringResource(id = R.string.disclaimer_title),
            titleTextColor = MaterialTheme.colorScheme.onSurface,
            description = stringResource(id = R.string.disclaimer_description),
            descriptionTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
            appBarButtonAction = appBarButtonAction,
            isShowNavigateUp = hasDisclaimer
        )
        // The Error, Loading and Success branches exclude one another, so at most one of them is
        // visible for a given state.
        AnimatedVisibility(visible = disclaimerState is ApiResult.Error) {
            Spacer(modifier = Modifier.height(16.dp))
            RetryRequestScreen(
                onConfirmLogOut = {
                    onConfirmLogOut()
                },
                onRetryClick = {
                    retryRequest()
                }
            )
        }
        AnimatedVisibility(visible = disclaimerState is ApiResult.Loading) {
            CircularProgressIndicator()
        }
        // The is check smart-casts disclaimerState, which lets data be read directly inside this
        // block.
        if (disclaimerState is ApiResult.Success) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                // The HTML is parsed into an AnnotatedString, and toString then keeps only the
                // plain characters, dropping styles and links. For example, "<b>Terms</b>" becomes
                // "Terms".
                val spangled = AnnotatedString.fromHtml(disclaimerState.data.content.nullCheck()).toString()
                labelW400MelnoTia(
                    text = spangled,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    maxLine = null,
                    fontFamily = getFontsIranSansFaNumFamily(),
                    textColor = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Justify
                )
                Spacer(modifier = Modifier.height(8.dp))
                Image(
                    painter = painterResource(id = R.drawable.pic_disclaimer_footer),
                    modifier = Modifier
                        .size(80.dp, 36.dp)
                        .align(Alignment.CenterHorizontally),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.disclaimer_version),
                        fontSize = 16.sp,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The version is followed by a " | " separator before the date, so version 3
                    // renders as "3 | " next to the enable date.
                    labelW400MelnoTia(
                        text = "${disclaimerState.data.version} | ",
                        fontSize = 16.sp,
                        fontFamily = getFontsIranSansFaNumFamily(),
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    labelW400MelnoTia(
                        text = disclaimerState.data.enableDateTime.toString(),
                        fontSize = 16.sp,
                        fontFamily = getFontsIranSansFaNumFamily(),
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The download button also shows after OnComplete, which allows the file to be
                // downloaded again. While OnDownloading it is replaced by the loading list, and
                // any other state shows neither.
                if (downloadFileUiState is DownloadFileState.None || downloadFileUiState is DownloadFileState.OnComplete) {
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        buttonIcon = R.drawable.ic_download_app,
                        buttonText = stringResource(id = R.string.disclaimer_download_button),
                        onClickAction = {
                            startDownloadDisclaimer()
                        }
                    )
                }
                if (downloadFileUiState is DownloadFileState.OnDownloading) {
                    LoadingStateList(8.dp, 32.dp, false)
                }
                // The accept and close controls appear only when hasDisclaimer is false. Otherwise
                // the screen is read-only and offers up navigation instead.
                if (!hasDisclaimer) {
                    // The whole row is toggleable, so tapping the label also flips the box. The
                    // Checkbox gets a null onCheckedChange so the row is the single click target
                    // and a tap is not handled twice.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isAcceptChecked,
                                role = Role.Checkbox,
                                onValueChange = {
                                    onAcceptCheckedChange(!isAcceptChecked)
                                },
                            )
                            .padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(
                            checked = isAcceptChecked,
                            onCheckedChange = null
                        )
                        labelW700MelnoTia(
                            modifier = Modifier.padding(start = 4.dp),
                            text = stringResource(id = R.string.disclaimer_accept_description),
                            fontSize = 16.sp
                        )
                    }
                    // This button is enabled only while the box is checked, and it sends the id of
                    // the disclaimer currently shown.
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        buttonIcon = R.drawable.outline_check_24,
                        buttonText = stringResource(id = R.string.disclaimer_accept_button),
                        enable = isAcceptChecked,
                        onClickAction = {
                            signDisclaimer((disclaimerState as ApiResult.Success<ResponseLatestDisclaimer>).data.id)
                        }
                    )
                    // finishAndRemoveTask closes the activity and removes its task from recents.
                    // If there is no activity, the click does nothing.
                    MelnoTiaOutLinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        buttonIcon = R.drawable.outline_close_24,
                        buttonText = stringResource(id = R.string.button_close),
                        onClickAction = {
                            activity?.finishAndRemoveTask()
                        }
                    )
                }
            }

        }
    }

}

/**
 * The preview passes an Error with code 404, so it renders only the app bar and the retry view.
 */
@Preview
@Composable
fun DisclaimerPreviewLight(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        Disclaimer(
            disclaimerState = ApiResult.Error(
                code = 404,
                message = "Not Found",
            ),
            downloadFileUiState = DownloadFileState.None,
            onConfirmLogOut = { },
            onNavigateUp = { },
            retryRequest = { },
            signDisclaimer = { _ -> },
            startDownloadDisclaimer = { },
            hasDisclaimer = false,
            appBarButtonAction = {}
        )
    }

}
