/*
 * Draws a screen's top bar that switches between two states using one remembered flag: a title row
 * with an optional version pill and icon buttons, and a full-width search field. Every user action
 * leaves through the single appBarButtonAction callback as a TopAppBarActions value, so the caller
 * decides what navigation, refresh, support and search actually do. The search icon only flips the
 * flag locally and does not notify the caller. Closing the search box flips the flag back and
 * sends SearchClear. The version name comes from the view model, which is asked to load it during
 * composition and is then observed as lifecycle-aware state.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.InputFieldSearchMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.core.R
import timber.log.Timber

/**
 * The top app bar of the screen.
 *
 * @param modifier Use it to change composable modifier.
 * @param viewModel ViewModel of this composable.
 * @param title Top app bar title.
 * @param titleTextColor Top app bar title color.
 * @param borderButton border color of the top app bar button.
 * @param description Top app bar description.
 * @param descriptionTextColor Top app bar description color.
 * @param isShowNavigateUp Set true if you want show navigate up button.
 * @param isShowVersionName Set true if you want show the version name.
 * @param isShowSupport Set true if you want show support button.
 * @param isShowSearch Set true if you want show search button.
 * @param isShowRefresh Set true if you want show refresh button.
 * @param hintSearch String resource of the hint for search box.
 * @param appBarButtonAction Action of button of the top app bar.
 *
 * */
@Composable
public fun ApplicationTopAppBar(
    modifier: Modifier = Modifier,
    viewModel: TopAppBarViewModel = hiltViewModel(),
    title: String? = null,
    titleTextColor: Color = MaterialTheme.colorScheme.onBackground,
    borderButton: Color = MaterialTheme.colorScheme.outlineVariant,
    description: String? = null,
    descriptionTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    isShowNavigateUp: Boolean = false,
    isShowVersionName: Boolean = false,
    isShowSupport: Boolean = false,
    isShowSearch: Boolean = false,
    isShowRefresh: Boolean = false,
    hintSearch: Int? = null,
    appBarButtonAction: (TopAppBarActions) -> Unit = {},
) {

    // Is box search visible.
    val isSearchBoxVisible: MutableState<Boolean> = remember {
        // Starts false so the title row shows first. remember keeps the value across
        // recompositions but not across configuration changes or leaving composition, so in those
        // cases the bar comes back showing the title row.
        mutableStateOf(false)
    }

    // Keyboard controller.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Both AnimatedVisibility children read the same flag with opposite conditions, so when no
    // animation is running only one is shown: the title row when the flag is false, the search row
    // when it is true.
    Row {
        // Enter slides in over 500 ms while exit uses a 0 ms tween, so the outgoing view
        // disappears at once and only the incoming one is seen moving.
        AnimatedVisibility(
            visible = !isSearchBoxVisible.value,
            enter = slideInHorizontally(
                animationSpec = tween(
                    durationMillis = 500
                )
            ),
            exit = slideOutHorizontally(
                animationSpec = tween(
                    durationMillis = 0
                )
            ),
        ) {
            // The caller's modifier is attached here and again on the search Row, so its padding
            // or sizing applies to whichever state is shown. The 12 dp top padding is chained
            // after it, so it sits inside any padding the caller adds.
            Column(modifier = modifier.padding(top = 12.dp)) {
                // Items appear in source order: title or spacer, version pill, search, support,
                // refresh, then navigate up. Each flag adds its item independently, so any
                // combination may appear.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (title != null) {
                        // weight(1f) gives the title all the width the fixed-size items leave
                        // over, which pushes the pill and buttons to the far end of the row.
                        labelW700MelnoTia(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = title,
                            fontSize = 18.sp,
                            textColor = titleTextColor
                        )
                    } else {
                        // A null title still needs a weighted placeholder that takes the leftover
                        // width, otherwise the buttons would no longer sit at the far end.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                        )
                    }
                    // With the flag false, the view model is neither asked for the version nor
                    // observed.
                    if (isShowVersionName) {
                        // This is a plain call in the composable body, so it runs on every
                        // recomposition of this branch, not just once. The current Context is its
                        // only argument.
                        viewModel.getApplicationVersionName(context = LocalContext.current)
                        // collectAsStateWithLifecycle exposes the flow as Compose state and stops
                        // collecting while the lifecycle is below STARTED. A new version value
                        // therefore recomposes the label.
                        val versionName by viewModel.versionName.collectAsStateWithLifecycle()
                        // Modifier order matters here. The first padding is a margin outside the
                        // white circular border, and the second is the gap between border and
                        // text. Because clickable comes last, its touch area is the text region
                        // inside that inner padding. The text is the login_app_version string, a
                        // space, then the version, so a version of 2.3 ends the label with " 2.3".
                        labelW400MelnoTia(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .clip(shape = RoundedCornerShape(12.dp))
                                .background(color = Color.Transparent)
                                .border(
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = Color.White
                                    ),
                                    shape = CircleShape
                                )
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 8.dp
                                )
                                .clickable {
                                    // Tapping the pill only reports VersionInfo; the bar does
                                    // nothing else with the tap.
                                    appBarButtonAction(TopAppBarActions.VersionInfo)
                                },
                            text = stringResource(R.string.login_app_version) + " " + versionName,
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = Color.White
                        )
                    }
                    // Search is the only button handled locally. Setting the flag hides this whole
                    // column and shows the search row, and the caller hears nothing until the user
                    // types or closes the box.
                    if (isShowSearch) {
                        // All icon buttons share a 40 dp square and a circular 1 dp border in
                        // borderButton. Their icons are tinted with titleTextColor so they match
                        // the title.
                        IconButton(
                            onClick = { isSearchBoxVisible.value = true },
                            modifier = Modifier
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            // Icon.
                            Icon(
                                painter = painterResource(R.drawable.ic_magnifying_glass),
                                contentDescription = null,
                                modifier = Modifier
                                    .border(
                                        border = BorderStroke(
                                            width = 1.dp,
                                            color = borderButton
                                        ),
                                        shape = CircleShape
                                    )
                                    .padding(8.dp),
                                tint = titleTextColor
                            )
                        }
                    }
                    // Support, refresh and navigate up each forward one fixed action to the caller
                    // and keep no state of their own.
                    if (isShowSupport) {
                        IconButton(
                            onClick = { appBarButtonAction(TopAppBarActions.GoToSupport) },
                            modifier = Modifier
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            // Icon.
                            Icon(
                                painter = painterResource(R.drawable.ic_support),
                                contentDescription = null,
                                modifier = Modifier
                                    .border(
                                        border = BorderStroke(
                                            width = 1.dp,
                                            color = borderButton
                                        ),
                                        shape = CircleShape
                                    )
                                    .padding(8.dp),
                                tint = titleTextColor
                            )
                        }
                    }
                    // Refresh only sends RefreshScreen; reloading anything is up to the caller.
                    if (isShowRefresh) {
                        IconButton(
                            onClick = { appBarButtonAction(TopAppBarActions.RefreshScreen) },
                            modifier = Modifier
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            // Icon.
                            Icon(
                                painter = painterResource(R.drawable.ic_outline_refresh_24),
                                contentDescription = null,
                                modifier = Modifier
                                    .border(
                                        border = BorderStroke(
                                            width = 1.dp,
                                            color = borderButton
                                        ),
                                        shape = CircleShape
                                    )
                                    .padding(8.dp),
                                tint = titleTextColor
                            )
                        }
                    }
                    // Navigate up logs a Timber debug line before sending NavigateUp, so the log
                    // entry comes before whatever navigation the caller performs.
                    if (isShowNavigateUp) {
                        IconButton(
                            onClick = {
                                Timber.d("TopAppBarMelnoTia onBackButtonClicked")
                                appBarButtonAction(TopAppBarActions.NavigateUp)
                            },
                            modifier = Modifier
                                .height(40.dp)
                                .width(40.dp)
                        ) {
                            // Icon.
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_left_long),
                                contentDescription = null,
                                modifier = Modifier
                                    .border(
                                        border = BorderStroke(
                                            width = 1.dp,
                                            color = borderButton
                                        ),
                                        shape = CircleShape
                                    )
                                    .padding(8.dp),
                                tint = titleTextColor
                            )
                        }
                    }
                }

                // Description.
                if (description != null) {
                    // The 8 dp gap is added only together with a description, so a bar without one
                    // ends right below the button row.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The description has no weight or fillMaxWidth, so it is measured to its own
                    // text width within the column.
                    labelW400MelnoTia(
                        text = description,
                        fontSize = 16.sp,
                        textColor = descriptionTextColor
                    )
                }
            }
        }
        // Uses the same 500 ms in and 0 ms out timing as the title row, so closing the search box
        // swaps straight back to a sliding-in title row.
        AnimatedVisibility(
            visible = isSearchBoxVisible.value,
            modifier = Modifier.background(Color.Transparent),
            enter = slideInHorizontally(
                animationSpec = tween(
                    durationMillis = 500
                )
            ),
            exit = slideOutHorizontally(
                animationSpec = tween(
                    durationMillis = 0
                )
            ),
        ) {
            // fillMaxWidth lets the search field span the whole bar in place of the title row.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every text change is sent as Search carrying the current text, so the caller
                // gets the query on each keystroke, not on submit. Closing hides the box first and
                // then sends SearchClear. The Done key only hides the soft keyboard and leaves the
                // box open and the query untouched. A null hintSearch gives an empty hint.
                InputFieldSearchMelnoTia(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .weight(1f),
                    onValueChange = {
                        appBarButtonAction(TopAppBarActions.Search(it))
                    },
                    closeSearchButtonIconClicked = {
                        isSearchBoxVisible.value = false
                        appBarButtonAction(TopAppBarActions.SearchClear)
                    },
                    hintText = hintSearch?.let { stringResource(it) } ?: "",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    onImeKeyAction = {
                        keyboardController?.hide()
                    }
                )
            }
        }
    }
}

/**
 * A preview rendering of [ApplicationTopAppBar].
 */
@Composable
fun ApplicationTopAppBarPreview(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        // Called with all defaults, so the title is null and every flag is false. It therefore
        // renders only the placeholder spacer row, with no pill, buttons or description, and the
        // view model comes from hiltViewModel.
        ApplicationTopAppBar()
    }
}
