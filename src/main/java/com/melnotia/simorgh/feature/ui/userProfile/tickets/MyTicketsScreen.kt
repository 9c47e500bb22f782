/*
 * Renders the user's ticket list from the view model's ticket response, which is in one of three
 * states: Error, Loading or Success. Error shows a failure panel, and Loading shows a placeholder
 * list. A Success with an empty list shows an illustrated empty state, and a non-empty one shows
 * the tickets in a rounded lazy column. A ConstraintLayout holds both the content column and a
 * floating add button, and the button is drawn only while the response is Success. Navigation
 * reaches this screen as callbacks, and Hilt supplies the view model by default.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.profile.MyTicketsValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedIconButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.feature.R

@Composable
fun MyTicketsScreen(
    viewModel: MyTicketsViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToAddNewOneTicketsScreen: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. Each new emission recomposes the
    // screen, so the three state branches below are chosen again on every change.
    val responseMyTicketList by viewModel.responseMyTickets.collectAsStateWithLifecycle()
    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 24.dp)
    ) {
        // Only the add button uses this reference. The content column is left unconstrained, so it
        // sits at the layout's start corner.
        val (addBtn) = createRefs()
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            ApplicationTopAppBar(
                modifier = Modifier,
                title = stringResource(id = R.string.my_tickets_title),
                titleTextColor = MaterialTheme.colorScheme.onBackground,
                isShowNavigateUp = true,
                appBarButtonAction = TopAppBarNavigateUpHandler(navigateUp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Error and Loading animate in and out independently. The Success content below
            // appears and disappears without animation.
            // The failure content offers a retry or the log-out dialog screen.
            AnimatedVisibility(
                visible = responseMyTicketList is ApiResult.Error,
                content = { MyTicketsAnimatedContent(navigateToLogOutDialogScreen, viewModel)(this) }
            )
            // The response holds only one state at a time, so at most one of the Error and Loading
            // panels is targeted as visible. While one runs its exit animation, the other may
            // already be entering.
            AnimatedVisibility(visible = responseMyTicketList is ApiResult.Loading) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LoadingStateList()
                    Spacer(Modifier.height(12.dp))
                }
            }
            if (responseMyTicketList is ApiResult.Success) {
                // A delegated property cannot be smart cast, so the check on the line above does
                // not carry over and the cast must be written out. Because of erasure, the List
                // type argument is not checked at runtime.
                val data = (responseMyTicketList as ApiResult.Success<List<MyTicketsValueItem>>).data
                // The empty state has its own add button. The floating add button further down is
                // drawn as well, because it checks only for Success and not for the list size.
                when (data.isEmpty()) {
                    true -> {
                        EmptyListScreen(navigateToAddNewOneTicketsScreen = navigateToAddNewOneTicketsScreen)
                    }

                    else -> {
                        // Padding is applied before the background, so the rounded surface is
                        // inset by 14dp horizontally and 12dp vertically.
                        // MyTicketsLazyColumnContent builds the item content from the loaded
                        // tickets.
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = 14.dp, vertical = 12.dp)
                                .background(
                                    MaterialTheme.colorScheme.surface,
                                    RoundedCornerShape(32.dp)
                                ),
                            content = MyTicketsLazyColumnContent(data)
                        )
                    }
                }
            }
        }
        // This button is declared after the column, so it is drawn on top of it.
        // MyTicketsConstrainScope positions it through the addBtn reference.
        if (responseMyTicketList is ApiResult.Success) {
            MelnoTiaElevatedIconButton(
                modifier = Modifier
                    .constrainAs(addBtn, MyTicketsConstrainScope),
                buttonIconSize = 22.dp,
                buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_plus,
                textAndTintIconColor = Color.White,
                onClickAction = AddNewTicketAction(navigateToAddNewOneTicketsScreen)
            )
        }
    }
}

/**
 * Stacks an illustration, a bold heading, a description and an add button in one centered column.
 * Its only behaviour is to forward the button click to the given callback.
 */
@Composable
fun EmptyListScreen(navigateToAddNewOneTicketsScreen: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 35.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(id = com.melnotia.simorgh.drivers.core.R.drawable.pic_ticket_list_is_empty),
            contentDescription = null,
            modifier = Modifier.size(189.dp)
        )
        Spacer(modifier = Modifier.height(22.dp))
        labelW700MelnoTia(
            modifier = Modifier,
            text = stringResource(id = R.string.my_tickets_list_is_empty),
            fontSize = 18.sp,
            textColor = MaterialTheme.colorScheme.onBackground
        )
        Spacer(modifier = Modifier.height(16.dp))
        labelW400MelnoTia(
            modifier = Modifier,
            text = stringResource(id = R.string.my_tickets_list_is_empty_description),
            fontSize = 16.sp,
            lineHeight = 25.2.sp,
            textColor = MaterialTheme.colorScheme.onBackground
        )
        Spacer(modifier = Modifier.height(21.5.dp))
        MelnoTiaElevatedButton(onClickAction = { navigateToAddNewOneTicketsScreen() },
            buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_plus,
            buttonText = stringResource(id = R.string.my_tickets_add_button)
        )
    }
}

/**
 * Preview of the empty state in the light theme, with a callback that does nothing.
 */
@Preview
@Composable
fun EmptyListScreenPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme(
        darkTheme = false
    ) {
        EmptyListScreen {

        }
    }
}

/**
 * Dark-theme counterpart of the light preview, for checking how the onBackground text colors
 * contrast.
 */
@Preview
@Composable
fun EmptyListScreenPreviewDark(modifier: Modifier = Modifier) {
    SimorghTheme(
        darkTheme = true
    ) {
        EmptyListScreen {

        }
    }
}
