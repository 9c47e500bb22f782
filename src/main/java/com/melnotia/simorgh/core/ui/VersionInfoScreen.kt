/*
 * Draws the app's version-information page: a top bar, an update card when the server says a newer
 * version is needed, and a scrolling list of release notes read from a string-array resource.
 * VersionInfoScreen reads the version state from the Hilt-provided view model and passes it, with
 * the navigation and download callbacks, to the stateless ShowVersionInfo. The preview renders
 * that same function with a fixed Success value. Leaving the page through the top bar's back
 * action or the "got it" button always calls changeCurrentVersion first and navigateUp second.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.viewModel.VersionInfo
import com.melnotia.simorgh.core.ui.viewModel.VersionInfoViewModel
import com.melnotia.simorgh.drivers.core.R

/**
 * Binds the view model to ShowVersionInfo. Every callback defaults to a no-op, so a caller that
 * passes none still gets a screen that draws but does nothing when tapped. isFirstTimeShow only
 * decides whether the bottom "got it" button is drawn.
 */
@Composable
fun VersionInfoScreen(viewModel: VersionInfoViewModel = hiltViewModel(),
                      navigateUp: () -> Unit = {},
                      directDownload: () -> Unit = {},
                      bazarDownload: () -> Unit = {},
                      isFirstTimeShow: Boolean = false
  ) {

  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
  // .value here makes this composable recompose whenever a new ApiResult is emitted.
  val stateApplicationVersion = viewModel.responseApplicationVersion.collectAsStateWithLifecycle().value

  // The arguments are positional, so their order must match ShowVersionInfo's parameters:
  // bazarDownload comes before directDownload there, unlike in this function's own list. Swapping
  // them would wire each store button to the other action. The method reference passes
  // changeCurrentAppVersion without calling it.
  ShowVersionInfo(navigateUp, viewModel::changeCurrentAppVersion, bazarDownload, directDownload, isFirstTimeShow, stateApplicationVersion)
}

/**
 * Uses a Success with isNeedUpdate = true so the update card is visible. The other parameters keep
 * their defaults, so the bottom "got it" button is not drawn.
 */
@Preview(name = "Version Info Light", group = "ShowVersionInfo")
@Composable
fun ShowVersionInfoPreviewLight() {
    // The theme wrapper lets the MaterialTheme.colorScheme lookups inside resolve to the app's
    // colors.
    SimorghTheme {
        ShowVersionInfo(
          stateApplicationVersion = ApiResult.Success(
            VersionInfo(versionName = "2.0.0", isNeedUpdate = true)
          )
        )
    }
}


/**
 * Stateless rendering of the page. All behavior goes out through the callbacks, and the only
 * required input is the version state.
 */
@Composable
fun ShowVersionInfo(
    navigateUp: () -> Unit = {},
    changeCurrentVersion: () -> Unit = {},
    bazarDownload: () -> Unit = {},
    directDownload: () -> Unit = {},
    isFirstTimeShow: Boolean = false,
    stateApplicationVersion: ApiResult<VersionInfo>
){

    val context = LocalContext.current
    // remember has no keys, so the release-note array is read from resources once, when this call
    // enters composition, and is reused on every recomposition after that.
    val ss = remember{
        context.resources.getStringArray(R.array.version_info_array)
    }

    // A Box rather than a plain Column lets the first-time button be aligned to the bottom, on top
    // of the list. The 24dp horizontal padding applies to that button as well.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column {

            ApplicationTopAppBar(
                modifier = Modifier,
                title = stringResource(R.string.version_info_title),
                titleTextColor = MaterialTheme.colorScheme.onSurface,
                description = stringResource(R.string.version_info_description),
                descriptionTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                isShowNavigateUp = true,
            ) {
                // Only NavigateUp is handled; any other top-bar action falls into the empty else
                // branch and is ignored.
                when(it){
                    is TopAppBarActions.NavigateUp -> {
                        // Same order as the "got it" button: the view model is told before
                        // navigation leaves the screen.
                        changeCurrentVersion()
                        navigateUp()
                    }
                    else -> {}
                }
            }

            // None, Loading and Error all draw nothing in this slot, so the release notes sit
            // directly under the top bar. Only a Success whose data has isNeedUpdate set inserts
            // the card.
            when(stateApplicationVersion){
                ApiResult.None, ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    // When no update is needed, even the 32dp spacer is skipped, so the list moves
                    // up.
                    if (stateApplicationVersion.data.isNeedUpdate){
                        Spacer(Modifier.height(32.dp))
                        Card(
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary),
                            ) {
                            Column(
                                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 14.dp)
                            ) {

                                Row(
                                verticalAlignment = Alignment.CenterVertically,
                                ) {

                                    // versionName may be null; orEmpty keeps null out of the
                                    // formatted title. In the preview, "2.0.0" fills the title's
                                    // placeholder.
                                    labelW700MelnoTia(
                                        text = stringResource(R.string.version_info_update_title, stateApplicationVersion.data.versionName.orEmpty()),
                                        fontSize = 16.sp,
                                        fontFamily = fontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.onPrimary,
                                    )

                                    // weight(1f) gives the icon the row width left over after the
                                    // title, so the title keeps its natural width.
                                    Icon(
                                        painterResource(R.drawable.ic_brake_warning),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(1.dp)
                                            .width(30.dp)
                                            .height(24.dp)
                                    )
                                }

                                Spacer(Modifier.height(8.dp))

                                labelW400MelnoTia(
                                    text = stringResource(R.string.version_info_update_description),
                                    fontSize = 12.sp,
                                    textColor = MaterialTheme.colorScheme.onPrimary,
                                )

                                Spacer(Modifier.height(16.dp))

                                // Both buttons carry weight(1f), so they split the row equally.
                                // The 6dp end padding on one and the 6dp start padding on the
                                // other leave a 12dp gap between them.
                                Row(
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {

                                    // Invokes the bazarDownload callback; the logo inside is sized
                                    // by weight and clipped to the same 32dp rounding as the
                                    // button.
                                    ElevatedButton(
                                        onClick = { bazarDownload() },
                                        modifier = Modifier
                                            .height(50.dp)
                                            .weight(1f)
                                            .background(Color.Transparent, RoundedCornerShape(32.dp))
                                            .padding(end = 6.dp),
                                        shape = RoundedCornerShape(32.dp),
                                        colors = ButtonDefaults.elevatedButtonColors(containerColor = Color.Black),
                                        border = ButtonDefaults.outlinedButtonBorder(true),
                                        elevation = ButtonDefaults.elevatedButtonElevation(
                                            defaultElevation = 0.dp
                                        ),
                                        contentPadding = ButtonDefaults.ContentPadding
                                    ) {
                                        // The store's logo, as on the force-update screen.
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

                                    // Invokes the directDownload callback, which is the second of
                                    // the two update paths.
                                    MelnoTiaElevatedButton(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(start = 6.dp)
                                            .height(50.dp),
                                        buttonText = stringResource(R.string.version_info_update_direct_link),
                                        buttonIcon = R.drawable.ic_download_app,
                                        shape = RoundedCornerShape(16.dp),
                                        textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                                        onClickAction = { directDownload() },
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                }

                is ApiResult.Error -> {}
            }

            // Keeps a 12dp gap between the header or card and the first release note.
            Spacer(Modifier.height(12.dp))

            // fillMaxSize takes the Column's remaining height, so only the notes scroll while the
            // top bar and card stay fixed.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each array entry becomes one bordered card. Every "<br>" in the entry is turned
                // into a newline, so "a<br>b" shows as two lines. The index is ignored.
                itemsIndexed(ss) { _, s ->
                    labelW400MelnoTia(
                        text = s.replace("<br>", "\n"),
                        fontSize = 14.sp,
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerLow)
                            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                                RoundedCornerShape(12.dp)
                            )
                            .fillMaxWidth()
                            .padding(12.dp)
                    )
                    // The spacer follows every item, including the last, so there is also a 12dp
                    // gap at the end of the list.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        }

        // Drawn only on a first-time showing. It is placed at the bottom of the Box, over the
        // list.
        if (isFirstTimeShow){
            // Repeats the top bar's exit sequence: changeCurrentVersion, then navigateUp.
            MelnoTiaElevatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(8.dp),
                buttonText = stringResource(R.string.version_info_update_got_it_button),
                buttonIcon = R.drawable.ic_outline_check_circle_24,
                onClickAction = {
                    changeCurrentVersion()
                    navigateUp()
                }
            )
        }
    }
}
