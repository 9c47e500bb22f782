/*
 * Shows the user's current refresh tokens and lets them revoke one through a confirmation bottom
 * sheet. The screen collects two view-model flows: the token list, drawn as an error, loading or
 * success branch, and the revoke result, which is passed to the sheet as its state. Tapping a
 * row's revoke action stores that token's id and opens the sheet, and the sheet calls revokeToken
 * with it. When the revoke state becomes Success the screen hides the sheet and requests the list
 * again. The logout navigation callback is handed to both the retry screen and the sheet.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.RefreshTokenItem
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.RevokeRefreshTokenBottomSheetScreenDialog

@Composable
fun MyRefreshTokensScreen(
    viewModel: MyRefreshTokensViewModel = hiltViewModel(),
    navigateToLogOutDialogScreen: () -> Unit,
    navigateUp: () -> Unit,
) {
    val myRefreshTokensState by viewModel.responseMyRefreshTokens.collectAsStateWithLifecycle()
    val revokeTokenState by viewModel.responseRevokeToken.collectAsStateWithLifecycle()
    // Held with remember, so the sheet's open flag and the chosen id persist across recompositions
    // but are not saved across activity recreation.
    var showRevokeTokenConfirmDialog by remember { mutableStateOf(false) }
    // Starts empty and is set only by a row's revoke action, right before the sheet is opened, so
    // the sheet never opens with this initial value.
    var tokenId by remember { mutableStateOf("") }
    // Runs in the composable body, so it runs again on each recomposition while the revoke state
    // stays Success, closing the sheet and calling getMyRefreshTokens each time.
    if (revokeTokenState is ApiResult.Success) {
        showRevokeTokenConfirmDialog = false
        viewModel.getMyRefreshTokens()
    }

    RevokeRefreshTokenBottomSheetScreenDialog(
        showBottomSheet = showRevokeTokenConfirmDialog,
        tokenId = tokenId,
        uiState = revokeTokenState,
        revokeToken = {
            viewModel.revokeToken(it)
        },
        onDismiss = {
            showRevokeTokenConfirmDialog = false
        },
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
    )

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ApplicationTopAppBar(
            modifier = Modifier
                .height(56.dp)
                .padding(horizontal = 24.dp),
            title = stringResource(id = R.string.my_current_refresh_tokens_title),
            titleTextColor = MaterialTheme.colorScheme.onSurface,
            isShowNavigateUp = true,
            appBarButtonAction = {
                when (it) {
                    // Only NavigateUp is handled; any other top bar action does nothing.
                    TopAppBarActions.NavigateUp -> navigateUp()
                    else -> {}
                }
            },
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Copied into a local val because a delegated state property cannot be smart-cast, and
            // the Success branch below needs response.data.
            val response = myRefreshTokensState

            // Error, loading and success are shown in that order inside the same column, and each
            // branch checks its own ApiResult type.
            AnimatedVisibility(visible = response is ApiResult.Error) {
                RetryRequestScreen(
                    onConfirmLogOut = { navigateToLogOutDialogScreen() },
                    onRetryClick = { viewModel.getMyRefreshTokens() },
                )
            }

            AnimatedVisibility(visible = response is ApiResult.Loading) {
                LoadingStateList()
            }

            // Unlike the error and loading branches, this content is not animated and appears as
            // soon as the state is Success.
            if (response is ApiResult.Success) {
                Spacer(modifier = Modifier.height(8.dp))
                // If data is null, only the spacer is drawn; an empty list shows the message
                // instead of a list.
                response.data?.let {
                    if (it.isEmpty()) {
                        Box(modifier = Modifier.padding(8.dp)) {
                            labelW700MelnoTia(
                                modifier = Modifier.align(Alignment.Center),
                                text = stringResource(R.string.my_current_refresh_tokens_list_is_empty),
                                textColor = MaterialTheme.colorScheme.primary
                            )
                        }
                    } else {
                        LazyColumn {
                            // The index is unused. Each row reports the token to revoke, which is
                            // stored as tokenId before the sheet is shown.
                            itemsIndexed(it) { _, item ->
                                RefreshTokenItem(item = item, onRevokeToken = { token ->
                                    tokenId = token
                                    showRevokeTokenConfirmDialog = true
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
