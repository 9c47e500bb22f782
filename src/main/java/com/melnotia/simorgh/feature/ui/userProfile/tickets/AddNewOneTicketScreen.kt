/*
 * A Compose screen for creating a ticket, with a subject field, a read-only type field and a
 * description field, followed by a create button. The view model owns the input states and the
 * result flows. A type picked in a bottom sheet goes back to it through onTicketTypeUpdate, and
 * the button calls postCreateTicket. One local flag, showSelectTicketTypeDialog, opens and closes
 * the sheet and is set from four places. The request result drives three things: the progress flag
 * that disables the inputs, the spinner versus the button, and navigation away on Success.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldStateMelnoTia
import com.melnotia.simorgh.core.designSystem.component.InputFieldTrailIconMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.utils.rememberImeState
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Binds the view model's flows and input states to the form. navigateUp is called only from the
 * top bar's NavigateUp action, and navigateToMyTicketsScreen only when the create result becomes
 * Success.
 */
@Composable
fun AddNewOneTicketScreen(
    modifier: Modifier = Modifier,
    viewModel: AddNewOneTicketViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    navigateToMyTicketsScreen: () -> Unit,
) {

    // imeState reports whether the soft keyboard is showing, and it is the key of the effect
    // below.
    val imeState = rememberImeState()
    // The same scroll state is attached to the Column through verticalScroll, which lets the
    // effect scroll the form.
    val scrollState = rememberScrollState()

    // on keyboard show : scroll down automatically
    LaunchedEffect(imeState.value) {
        if (imeState.value){
            // The effect restarts whenever the keyboard state changes, but only a true value
            // scrolls, animating over 300 ms to the bottom. When the keyboard hides, the scroll
            // position is left where it is.
            scrollState.animateScrollTo(scrollState.maxValue, tween(300))
        }
    }

    // The controller can be null, which is why the IME Done actions call hide through a safe call.
    val controller = LocalSoftwareKeyboardController.current

    // This value is read during composition only to choose between the spinner and the button. The
    // progress flag and navigation come from the separate collector below.
    val createTicketResult by viewModel.responseCheckListAnswer.collectAsStateWithLifecycle()
    val ticketType by viewModel.ticketType.collectAsStateWithLifecycle()
    // The flag is set to true by the type field's trail icon or a press on the field. It is set
    // back to false when the sheet is dismissed or a type is chosen.
    var showSelectTicketTypeDialog by remember { mutableStateOf(false) }

    // This is composed on every pass, but it draws a ModalBottomSheet only while the flag is true.
    SelectTicketTypeBottomSheetScreenDialog(
        showSelectTicketTypeDialog,
        {
            showSelectTicketTypeDialog = false
        },
        ticketType,
        {
            // The view model receives the chosen item's display text as the label and its
            // numeralValue as the value sent with the ticket. Clearing the flag afterwards closes
            // the sheet.
            viewModel.onTicketTypeUpdate(
                label = it.display,
                numberValue = it.numeralValue
            )
            showSelectTicketTypeDialog = false
        }
    )

    // This flag is true only between a Loading result and the next Error or Success, and while it
    // is true all three inputs are disabled.
    var visibleCreateTicketProgress by remember { mutableStateOf(false) }


    // Runs once for the whole composition, with collectLatest. Each non-None result sets the
    // progress flag, so Loading turns it on and Error or Success turns it off,
    // keeping the inputs disabled only while a request runs. Success also leaves this screen for
    // the tickets list.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.responseCheckListAnswer.collectLatest {
            when (it) {
                is ApiResult.Error -> { visibleCreateTicketProgress = false }
                ApiResult.Loading -> { visibleCreateTicketProgress = true }
                ApiResult.None -> { }
                is ApiResult.Success -> {
                    visibleCreateTicketProgress = false
                    navigateToMyTicketsScreen()
                }
            }
        }
    })

    // This label fills the read-only type field and changes only through onTicketTypeUpdate.
    val ticketTypeLabel by viewModel.ticketTypeLabel.collectAsStateWithLifecycle()

    // The type field is read-only, so a tap on its body is detected through this interaction
    // source rather than through a value change.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()
    // The effect is keyed on the pressed state, so the sheet opens when a press starts. A release
    // sets isPressed to false and does nothing.
    LaunchedEffect(key1 = isPressed, block = {
        if (isPressed) showSelectTicketTypeDialog = true
    })

    // The Column has its own Modifier chain, and the scroll is applied after the padding.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surface)
        .padding(horizontal = 24.dp).verticalScroll(scrollState)) {

        ApplicationTopAppBar(
            modifier = Modifier,
            title = stringResource(id = R.string.add_new_one_ticket_title),
            titleTextColor = MaterialTheme.colorScheme.onBackground,
            isShowNavigateUp = true,
            appBarButtonAction = {
                when (it) {
                    // Only NavigateUp is handled here, and every other top bar action is ignored.
                    TopAppBarActions.NavigateUp -> { navigateUp() }
                    else -> { }
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The subject is a single line, and Done only hides the keyboard. Its error state comes
        // from viewModel.isSubjectError().
        InputFieldStateMelnoTia(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            labelResId = R.string.add_new_one_ticket_subject,
            enabled = !visibleCreateTicketProgress,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            onImeKeyAction = { controller?.hide() },
            lineLimits = TextFieldLineLimits.SingleLine,
            state = viewModel.subjectInputState,
            errorDescriptionState = viewModel.isSubjectError()
        )

        Spacer(modifier = Modifier.height(32.dp))

        // onValueChange is empty because readOnly blocks typing. The shown text is
        // ticketTypeLabel, and both the trail icon and a press on the field open the sheet.
        InputFieldTrailIconMelnoTia(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            labelResId = R.string.add_new_one_ticket_type,
            trailIcon = CoreR.drawable.ic_angle_down,
            inputWrapper = ticketTypeLabel,
            onValueChange = { },
            enabled = !visibleCreateTicketProgress,
            readOnly = true,
            trailIconClicked = { showSelectTicketTypeDialog = true },
            interactionSource = source,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // MultiLine(3,3) fixes the description at exactly three visible lines, with both minimum
        // and maximum set to 3.
        InputFieldStateMelnoTia(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            labelResId = R.string.add_new_one_ticket_description,
            enabled = !visibleCreateTicketProgress,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            onImeKeyAction = { controller?.hide() },
            lineLimits = TextFieldLineLimits.MultiLine(3,3),
            state = viewModel.descriptionInputState,
            errorDescriptionState = viewModel.isDescriptionError()
        )

        // The spinner is visible only while the result is Loading.
        AnimatedVisibility(
            createTicketResult is ApiResult.Loading
        ){
            CircularProgressIndicator()
        }

        // The button is composed only while the result is None. Once a request starts it
        // disappears, so it cannot be tapped again, and it comes back only if the result flow
        // returns to None.
        if (createTicketResult is ApiResult.None) {
            MelnoTiaElevatedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                buttonText = stringResource(id = R.string.add_new_one_ticket_title),
                buttonIcon = CoreR.drawable.ic_plus,
                onClickAction = { viewModel.postCreateTicket() }
            )
        }
    }
}

/**
 * Remembers the sheet state here so that it stays across recompositions while the flag toggles,
 * then forwards everything to the private sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectTicketTypeBottomSheetScreenDialog(
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
    ticketType: ApiResult<List<ResponseEnumInfoItem>>,
    selectedType: (ResponseEnumInfoItem) -> Unit
){
    val sheetState = rememberModalBottomSheetState()
    SelectTicketTypeBottomSheetScreen(
        sheetState,
        onDismiss,
        showBottomSheet,
        ticketType
    ){
        selectedType.invoke(it)
    }
}

/**
 * Nothing is drawn unless showBottomSheet is true. Inside the sheet the list appears only for a
 * Success result, so Loading, Error and None open an empty sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectTicketTypeBottomSheetScreen(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    showBottomSheet: Boolean,
    ticketType: ApiResult<List<ResponseEnumInfoItem>>,
    selectedType: (ResponseEnumInfoItem) -> Unit
){
    val scope = rememberCoroutineScope()
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {

            if (ticketType is ApiResult.Success){

                LazyColumn(modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RoundedCornerShape(32.dp)
                    ))
                {
                    // Each item's numeralValue is its LazyColumn key, and because Compose requires
                    // unique keys, a duplicate numeralValue in the list throws.
                    itemsIndexed(
                        items = ticketType.data,
                        key = { _, item ->
                            item.numeralValue
                        }
                    ) { _, item ->
                        TicketTypeRow(
                            item = item,
                            onClick = {
                                selectedType.invoke(it)}
                        )
                    }
                }
            }
        }
    }

}

/**
 * Draws one selectable type as a full-width row showing item.display and passes that same item to
 * onClick.
 */
@Composable
fun TicketTypeRow(
    item: ResponseEnumInfoItem,
    onClick: (ResponseEnumInfoItem) -> Unit
){
    // clickable comes before padding in the chain, so the 12 dp padding around the label also
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        labelW400MelnoTia(text = item.display)
    }
}


/**
 * Wraps an empty body in SimorghTheme, so it applies the theme but draws no screen content.
 */
@Composable
fun AddNewOneTicketScreenPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {

    }
}
