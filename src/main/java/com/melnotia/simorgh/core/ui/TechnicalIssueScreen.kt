/*
 * Builds the support screen in Compose: an online-support banner, a tickets button shown only to
 * logged-in users, an FAQ area driven by the view model's faqState, and a bottom row of WhatsApp
 * and phone support buttons. TechnicalIssueScreen collects faqState once and branches on it: Error
 * shows the retry content, Loading shows a placeholder list, and Success lays out the FAQ list
 * between the top column and the bottom row. Each FaqListItem keeps its own expanded flag, so
 * items open and close independently. The preview functions render the header and sample FAQ items
 * without a view model.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.darkBlue
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.primaryDark
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.QuestionsItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.core.R

/**
 * Every outside action reaches this screen as a lambda; the only things it takes from the view
 * model are faqState and the view model itself, which it passes to the error content. isUserLogin
 * defaults to false, so callers must pass true for the tickets button to appear.
 */
@Composable
fun TechnicalIssueScreen(
    viewModel: TechnicalIssueViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    callOnPhoneSupport: () -> Unit,
    callOnWhatsappSupport: () -> Unit,
    callOnLineSupport: () -> Unit,
    navigateToMyTicketsScreen: () -> Unit,
    onConfirmLogOut: () -> Unit,
    isUserLogin: Boolean = false
) {

    // Each new faqState value recomposes the screen and picks one of the Error, Loading or Success
    // branches below. A value that is none of the three shows none of them, leaving only the
    // header and the bottom row.
    val faqState by viewModel.faqState.collectAsStateWithLifecycle()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 24.dp)
    ) {
        // These three refs tie the layout together: bottomList is placed using the refs of both
        // topPart and connectToSupport.
        val (topPart, bottomList, connectToSupport) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(topPart) {
                    // The constraint block hands its ConstrainScope to a shared helper rather than
                    // linking edges here.
                    TechnicalIssueParentConstraints(this)
                }
                .wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            ApplicationTopAppBar(
                modifier = Modifier,
                title = stringResource(R.string.support_title),
                titleTextColor = MaterialTheme.colorScheme.onBackground,
                isShowNavigateUp = true,
                appBarButtonAction = TechnicalIssueTopBarActionHandler(navigateUp)
            )
            Spacer(modifier = Modifier.height(12.dp))

            SupportHeader {
                callOnLineSupport()
            }

            if (isUserLogin) {
                Spacer(Modifier.height(12.dp))
                // The first clip comes before background, so the gradient is painted only inside
                // the rounded shape. The container is transparent so that gradient shows through.
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .height(57.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(32.dp))
                        // Diagonal gradient from the bottom-left to the top-right corner
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(primaryDark, darkBlue, primaryDark),
                                start = Offset(0F, Float.POSITIVE_INFINITY),
                                end = Offset(Float.POSITIVE_INFINITY, 0F),
                                tileMode = TileMode.Clamp
                            )
                        )
                        .clip(RoundedCornerShape(32.dp)),
                    textModifier = Modifier,
                    buttonText = stringResource(R.string.my_ticket_title),
                    buttonIcon = R.drawable.ic_my_tickets,
                    textAndTintIconColor = MaterialTheme.colorScheme.onPrimary,
                    containerColor = Color.Transparent,
                    border = ButtonDefaults.outlinedButtonBorder(enabled = false),
                    fontSize = 14.sp,
                    contentPadding = PaddingValues(
                        start = 17.dp,
                        top = 9.5.dp,
                        end = 17.dp,
                        bottom = 9.5.dp
                    ),
                    onClickAction = { navigateToMyTicketsScreen() }
                )
            }

            Spacer(modifier = Modifier.height(26.dp))
            // faqState holds one value at a time, so this Error block and the Loading block below
            // are never visible together. Switching between them animates one out and the other
            // in.
            AnimatedVisibility(
                visible = faqState is ApiResult.Error
            ) {
                // The error content is built from the logout callback and the view model, then
                // invoked inside this AnimatedVisibility scope.
                with(TechnicalIssueAnimatedRetryContent(onConfirmLogOut, viewModel)) { invoke() }
            }

            AnimatedVisibility(
                modifier = Modifier.wrapContentSize(),
                visible = faqState is ApiResult.Loading
            ) { LoadingStateList() }

        }
        // The list is composed only on Success. In any other state the bottomList ref has no
        // composable attached, and the space it would take stays empty.
        if (faqState is ApiResult.Success) {
            // An explicit cast is needed because faqState is a delegated property, and Kotlin
            // cannot smart-cast those after the check above. The element type is erased, so it is
            // not checked at runtime.
            val list =
                (faqState as ApiResult.Success<List<QuestionsItem>>).data
            Box(
                modifier = Modifier.constrainAs(bottomList) {
                    // The helper returns a lambda that is applied to this scope, and it receives
                    // the refs of both neighbours the box sits between.
                    TechnicalIssueHeaderCallByPhoneConstraints(topPart, connectToSupport)(this)
                },
                contentAlignment = Alignment.TopStart
            ) {
                // One rounded primaryContainer background sits behind all the items, so they read
                // as a single card.
                LazyColumn(
                    modifier = Modifier.background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = RoundedCornerShape(16.dp)

                    )
                ) {
                    // The builder gets the FAQ list and the enclosing Box scope, and returns a
                    // function that is run with the LazyColumn's list scope as its receiver to
                    // emit the items.
                    TechnicalIssueListBuilder(list, this@Box)(this)
                }

            }
        }

        // The support row is pinned by a helper that links its bottom to the parent's bottom. The
        // FAQ list is constrained against this row.
        Row(
            modifier = Modifier
                .constrainAs(connectToSupport) {
                    LinkBottomToParentBottom(this)
                }
                .padding(top = 8.dp, bottom = 22.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shape is clipped before the green background so the button is drawn as a circle.
            // The border uses the same colour, and the inner 8 dp padding surrounds the icon.
            IconButton(
                onClick = { callOnWhatsappSupport() },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF27C26A))
                    .border(BorderStroke(1.dp, Color(0xFF27C26A)), CircleShape)
                    .padding(8.dp)
            ) {
                whatsappIcon()
            }

            // A Row hands its later children the width left over once earlier children are
            // measured, so fillMaxWidth makes this button fill what remains after the WhatsApp
            // button.
            MelnoTiaElevatedButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(R.string.support_phone_number_label),
                buttonIcon = R.drawable.ic_phone_number,
                onClickAction = { callOnPhoneSupport() }
            )
        }
    }
}


/**
 * Two sample items whose answers are HTML fragments, the same form FaqListItem expects when it
 * parses answer.
 */
@Composable
internal fun FaqListPreview(modifier: Modifier = Modifier) {
    // Sample data for previewing the items.
    val list = listOf(
        QuestionsItem(
            id = "1",
            answer = "<p>ثبت نام مدیران فنی محترم بر اساس شماره ملی ایشان و بر اساس سامانه سباف انجام می شود.</p>",
            questionText = "ثبت نام مدیر فنی در اپلیکیشن چطور انجام می شود؟"
        ),
        QuestionsItem(
            id = "2",
            answer = "<p>درخواست بازدید قنی از طرف شرکتهای حمل و نقل طرف قرارداد با سامانه سیمرغ پلای ثبت می شود و شما می توانید درخواستها را پذیرش کنید و بازدید را انجام دهید یا درخواست را رد کنید تا شرکت حمل به مدر فنی دیگری ارجاع دهد.</p>",
            questionText = "خود اظهاری از چه طریقی انجام می شود؟"
        )
    )
    SimorghTheme {
        LazyColumn {
            // Both fields pass through nullCheck before they reach FaqListItem's String
            // parameters.
            itemsIndexed(list) { _, item ->
                FaqListItem(
                    questionText = item.questionText.nullCheck(),
                    answer = item.answer.nullCheck()
                )
            }
        }
    }
}

/**
 * A tappable question row that shows or hides its answer, with an arrow that rotates to match, and
 * a divider underneath. The default texts apply only when the caller passes no strings.
 */
@Composable
fun FaqListItem(
    modifier: Modifier = Modifier,
    questionText: String = "روی سوال",
    answer: String = "پاسخ سوال",
) {

    // Plain remember is not saveable. The flag resets to collapsed on configuration change, and
    // also whenever a LazyColumn disposes this item after it scrolls out of view.
    var expanded by remember { mutableStateOf(false) }

    // Both transitions are remembered so they are built once per item instead of on every
    // recomposition. Each runs for 300 ms: the enter transition grows from the top while fading
    // in, and the exit transition shrinks toward the top while fading out.
    val enterTransition = remember {
        expandVertically(
            animationSpec = tween(300),
            expandFrom = Alignment.Top
        ) + fadeIn(animationSpec = tween(300))
    }

    val exitTransition = remember {
        shrinkVertically(
            animationSpec = tween(300),
            shrinkTowards = Alignment.Top
        ) + fadeOut(animationSpec = tween(300))
    }

    // The target rotation is 0° when collapsed and 180° when expanded, so the down arrow points up
    // while the answer is shown. With no animation spec given, the default spring is used.
    val animatedRotation by
    animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = ""
    )

    Column(
        modifier = modifier
            .padding(start = 33.dp, end = 22.dp),
        horizontalAlignment = Alignment.Start

    ) {

        // clickable comes after padding, so the 30 dp space above and below is not part of the tap
        // target.
        Row(
            modifier = Modifier
                .padding(top = 30.dp, bottom = 30.dp)
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the question the width left after the arrow icon, which keeps the
            // icon at the end even when the question runs to three lines.
            labelW700MelnoTia(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                text = questionText,
                fontSize = 14.sp,
                maxLine = 3,
                textColor = MaterialTheme.colorScheme.onSurface
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_square_arrow_down),
                contentDescription = "Support Icon",
                modifier = Modifier
                    .rotate(animatedRotation)
                    .padding(8.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )

        }
        // The answer is composed only while expanded, or while its exit animation is running.
        AnimatedVisibility(
            visible = expanded,
            enter = enterTransition,
            exit = exitTransition
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            // fromHtml parses the markup, and toString drops the styling, so tags such as <p> are
            // removed and only the text is drawn.
            labelW700MelnoTia(
                text = AnnotatedString.fromHtml(answer.nullCheck()).toString(),
                fontSize = 14.sp,
                fontFamily = fontsIranSansFaNumFamily,
                maxLine = null,
                textColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The divider closes every item, including the last, and separates it from the next.
        HorizontalDivider(
            modifier = Modifier
                .height(2.5.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
        )
    }

}

/**
 * The callback defaults to an empty lambda, so previews can show the header with no action
 * attached.
 */
@Composable
internal fun SupportHeader(
    modifier: Modifier = Modifier.fillMaxWidth(),
    callOnLineSupport: () -> Unit = {}
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {

        // FillWidth scales the picture to the full width. Only the bottom corners are rounded, so
        // the top edge meets the app bar squarely.
        Image(
            painter = painterResource(id = R.drawable.pic_support),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp
                    )
                ), contentScale = ContentScale.FillWidth
        )

        // CenterStart on the Box centres this text column vertically over the picture, inset 20 dp
        // from the start edge.
        Column(
            modifier = Modifier.padding(start = 20.dp), horizontalAlignment = Alignment.Start
        ) {

            labelW700MelnoTia(
                text = stringResource(R.string.support_online_title),
                fontSize = 16.sp,
                textColor = MaterialTheme.colorScheme.onPrimary
            )

            labelW700MelnoTia(
                modifier = Modifier.padding(top = 2.dp),
                text = stringResource(R.string.support_online_description),
                fontSize = 16.sp,
                textColor = MaterialTheme.colorScheme.onPrimary
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The colours are inverted compared with the tickets button: the fill is onPrimary and
            // the text is primary, so the button stands out against the picture. There is no icon.
            MelnoTiaElevatedButton(
                modifier = Modifier
                    .height(40.dp)
                    .clip(RoundedCornerShape(32.dp)),
                textModifier = Modifier,
                buttonText = stringResource(R.string.support_online_button),
                buttonIcon = null,
                textAndTintIconColor = MaterialTheme.colorScheme.primary,
                containerColor = MaterialTheme.colorScheme.onPrimary,
                fontSize = 12.sp,
                contentPadding = PaddingValues(
                    start = 17.dp,
                    top = 9.5.dp,
                    end = 17.dp,
                    bottom = 9.5.dp
                ),
                onClickAction = { callOnLineSupport() }
            )

        }

    }
}

/**
 * Wraps the preview content in the app theme, so colours and fonts match the real screen.
 */
@Composable
fun TechnicalIssueScreenPreview() = SimorghTheme {
    TechnicalIssueScreenPreviewContent()
}

/**
 * The parts of the screen that need no view model: the support header above the sample FAQ list.
 */
@Composable
private fun TechnicalIssueScreenPreviewContent() {
    // The header and the sample list are stacked, with no bottom support row.
    Column {
        SupportHeader()
        FaqListPreview()
    }
}

/**
 * Color.Unspecified turns off tinting, so the drawable keeps its own colours and does not take the
 * content colour.
 */
@Composable
private fun whatsappIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_colored_whatsapp),
        contentDescription = "Whatsapp",
        tint = Color.Unspecified
    )
}
