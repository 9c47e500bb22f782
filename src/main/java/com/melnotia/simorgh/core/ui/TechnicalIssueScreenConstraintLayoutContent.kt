/*
 * Supplies the body of a constraint layout for the support screen: a header column at the top, a
 * scrollable list of FAQ entries in the middle, and a row of contact buttons at the bottom. The
 * object is itself a composable lambda, so the layout can call it like any content block. Each
 * call resets the shared constraint scope, rebuilds the three references and constrains every
 * child against them. The middle section and the header's error and loading blocks all depend on
 * the current value of the FAQ request state. After every composition, a side effect hands the
 * scope, the two dimension states and the channel to ConstraintLayoutSideEffect.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.melnotia.simorgh.core.designSystem.DarkBlue
import com.melnotia.simorgh.core.designSystem.PrimaryDark
import com.melnotia.simorgh.core.network.responseModel.general.QuestionsItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel
import com.melnotia.simorgh.drivers.core.R

import kotlinx.coroutines.channels.Channel

class TechnicalIssueScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Dimension>,
    private val end: MutableState<Dimension>,
    private val navigateUp: () -> Unit,
    private val callOnLineSupport: () -> Unit,
    private val isUserLogin: Boolean,
    private val navigateToMyTicketsScreen: () -> Unit,
    private val faqState: State<ApiResult<List<QuestionsItem>>>,
    private val onConfirmLogOut: () -> Unit,
    private val viewModel: TechnicalIssueViewModel,
    private val callOnWhatsappSupport: () -> Unit,
    private val callOnPhoneSupport: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tracker is assigned on every invocation before any layout work; the written value
        // carries no data, only the write itself.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; any other value already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before createRefs so each composition starts from an empty set of
        // references and constraints rather than adding to the previous pass.
        scope.reset()
        with(scope) {
            // There are exactly three references: the header column, the FAQ box and the bottom
            // button row; the middle one is linked between the other two.
            val (backButton, faq, bottomButtonsRef) = createRefs()

            // The header is pinned to the top and centred; because it wraps its content, its
            // height grows or shrinks with the login button and the error and loading blocks,
            // which moves the top edge of the FAQ area.
            Column(
                modifier = Modifier
                    .constrainAs(backButton) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Wrapping the callback in remember keyed on itself keeps the same lambda instance
                // across recompositions until the callback changes.
                ApplicationTopAppBar(
                    modifier = Modifier,
                    title = stringResource(R.string.support_title),
                    titleColor = MaterialTheme.colorScheme.onBackground,
                    showBackButton = true,
                    navigateUp = remember(navigateUp) { { navigateUp() } }
                )
                Spacer(modifier = Modifier.height(12.dp))
                SupportHeader(callOnLineSupport = remember(callOnLineSupport) { { callOnLineSupport() } })
                // isUserLogin is fixed when this object is built, so showing or hiding the tickets
                // button needs a new instance.
                if (isUserLogin) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Infinite offsets are resolved to the drawing size, so the gradient runs from
                    // the bottom-left corner to the top-right; the transparent container lets it
                    // show through.
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .height(57.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(32.dp))
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(PrimaryDark, DarkBlue, PrimaryDark),
                                    start = Offset(0f, Float.POSITIVE_INFINITY),
                                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                                )
                            )
                            .clip(RoundedCornerShape(32.dp)),
                        iconModifier = Modifier,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                        containerColor = Color.Transparent,
                        border = ButtonDefaults.outlinedButtonBorder(false),
                        contentPadding = PaddingValues(
                            horizontal = 17.dp,
                            vertical = 9.5.dp
                        ),
                        iconResId = R.drawable.ic_my_tickets,
                        title = stringResource(R.string.my_ticket_title),
                        textSize = 14.sp,
                        onClick = remember(navigateToMyTicketsScreen) { { navigateToMyTicketsScreen() } }
                    )
                }
                Spacer(modifier = Modifier.height(26.dp))
                // The header shows the logout confirmation only while the FAQ state is Error.
                // Since the state holds one value at a time, this block and the loading block
                // below are never visible together.
                AnimatedVisibility(visible = faqState.value is ApiResult.Error) {
                    ConfirmLogOutContent(
                        onConfirmLogOut = { onConfirmLogOut() },
                        viewModel = viewModel
                    )
                }
                // The loading content animates in and out while the request is still in progress.
                AnimatedVisibility(
                    visible = faqState.value is ApiResult.Loading,
                    modifier = Modifier.wrapContentSize(),
                ) {
                    LoadingContent()
                }
            }

            // The FAQ box is composed only on Success; in any other state its reference stays
            // unused and the area between the header and the buttons is empty.
            if (faqState.value is ApiResult.Success) {
                Box(
                    modifier = Modifier.constrainAs(faq) {
                        // The box is placed vertically between the header's bottom, 10dp below it,
                        // and the top of the button row, and horizontally across the full parent
                        // width.
                        linkTo(
                            top = backButton.bottom,
                            topMargin = 10.dp,
                            bottom = bottomButtonsRef.top,
                            bottomMargin = 0.dp,
                            start = parent.start,
                            end = parent.end,
                        )
                        // fillToConstraints makes the box exactly fill the space between those
                        // anchors, so the list scrolls inside that gap instead of pushing the
                        // buttons down.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                ) {
                    // The cast matches the Success check above; the state value is read again at
                    // this point.
                    val questionItems =
                        (faqState.value as ApiResult.Success<List<QuestionsItem>>).data
                    LazyColumn(
                        Modifier.background(
                            color = MaterialTheme.colorScheme.primaryContainer,
                            shape = RoundedCornerShape(16.dp)
                        )
                    ) {
                        questionItems(questionItems = questionItems)
                    }
                }
            }

            // The contact row spans the full width and is pinned to the bottom; its 22dp bottom
            // padding keeps the buttons above the parent's bottom edge.
            Row(
                modifier = Modifier
                    .constrainAs(bottomButtonsRef) {
                        linkTo(
                            start = parent.start,
                            startMargin = 0.dp,
                            end = parent.end,
                            endMargin = 0.dp,
                        )
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(top = 8.dp, bottom = 22.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The WhatsApp button is clipped to a circle and given the same green for its fill
                // and its 1dp border.
                IconButton(
                    onClick = remember(callOnWhatsappSupport) { { callOnWhatsappSupport() } },
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF27C26A))
                        .border(BorderStroke(1.dp, Color(0xFF27C26A)), CircleShape)
                        .padding(8.dp)
                ) {
                    // An unspecified tint keeps the drawable's own colours instead of applying the
                    // content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_colored_whatsapp),
                        contentDescription = "Whatsapp",
                        tint = Color.Unspecified
                    )
                }

                // The Row measures children in order, so fillMaxWidth makes this button take
                // whatever width is left after the WhatsApp button.
                MelnoTiaElevatedButton(
                    modifier = Modifier.fillMaxWidth(),
                    iconResId = R.drawable.ic_phone_number,
                    title = stringResource(R.string.support_phone_number_label),
                    onClick = remember(callOnPhoneSupport) { { callOnPhoneSupport() } }
                )
            }
        }
        // SideEffect runs after each successful composition. The remembered lambda is keyed on the
        // scope and the channel, so the same effect instance is reused until either of them
        // changes.
        SideEffect(
            effect = remember(scope, channel) { {
                ConstraintLayoutSideEffect(scope, start, end, channel)
            } }
        )
    }
}
