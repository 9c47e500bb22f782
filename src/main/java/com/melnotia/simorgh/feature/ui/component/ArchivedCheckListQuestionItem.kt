/*
 * Renders one archived inspection checklist entry as a parent row followed by its child rows, each
 * drawn by ArchivedItem with an index circle and a card coloured by the driver's healthy answer.
 * ArchivedCheckListQuestionItem takes an ArchiveChecklistNode and calls ArchivedItem once for the
 * parent and once per child, indenting the children. Each ArchivedItem keeps its own remembered
 * dialog state (image source, selected image, image list, visibility). Tapping a thumbnail fills
 * that state and opens FullScreenCheckListImageDialog, and the dialog's dismiss callback clears
 * it. Thumbnails are built from each entry of driverImageIdsList and loaded by Coil from the
 * server.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.data.enums.InspectionStatus
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.core.ui.component.DashDivider
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.FullScreenCheckListImageDialog
import timber.log.Timber

@Composable
fun ArchivedCheckListQuestionItem(
    checkListItem: ArchiveChecklistNode,
) {
    // Becomes true only after the effect below finds that the parent and every child passed; it
    // starts false on each new composition.
    val allNodeIsPass = remember { mutableStateOf(false) }

    val childrenCount = remember { checkListItem.children.size }

    // Keyed on the node, so the pass check runs again when a different node is passed in. A child
    // whose driverIsHealthy is null counts as not passing. For example, children [true, null] make
    // firstOrNull return the null child, so the flag stays false even when the parent is true.
    LaunchedEffect(key1 = checkListItem) {
        val isPass = checkListItem.children.firstOrNull {
            it.driverIsHealthy != true
        }
        if (checkListItem.parent.driverIsHealthy == true && isPass == null) {
            allNodeIsPass.value = true
        }
    }

    // indexOfItem and listCount must be non-null on the parent, or the !! throws. isParent is true
    // when the node has at least one child.
    ArchivedItem(
        checkListItem = checkListItem.parent,
        index = checkListItem.parent.indexOfItem!!,
        listSize = checkListItem.parent.listCount!!,
        isParent = childrenCount > 0
    )

    // Children are indented by 16dp and numbered with their own indexOfItem and listCount, which
    // must also be non-null. They are passed by position after the named checkListItem argument.
    checkListItem.children.forEach {
        ArchivedItem(
            modifier = Modifier.padding(start = 16.dp),
            checkListItem = it,
            it.indexOfItem!!,
            it.listCount!!,
            isChild = true
        )
    }

}

/**
 * Draws one checklist answer: an index circle, then a card with the item name, a status badge, a
 * code badge, and an optional driver description and image grid. The tri-state driverIsHealthy
 * (true, false or null) picks every colour and the status text.
 */
@Composable
fun ArchivedItem(
    modifier: Modifier = Modifier,
    checkListItem: MappedChecklistValueItem,
    index: Int,
    listSize: Int,
    isParent: Boolean = false,
    isChild: Boolean = false
) {
    val checkListImageSource = remember {
        mutableStateOf<CheckListImageSource>(CheckListImageSource.DRIVER_INQUIRY)
    }
    val showFullScreenImage = remember { mutableStateOf(false) }
    val selectedImageUrl = remember { mutableStateOf<String?>(null) }
    val imageList = remember { mutableStateOf<List<String>>(emptyList()) }
    // The dialog is always in the composition and only appears when showFullScreenImage is true.
    // The first callback lets the dialog change the selected image. The second resets all dialog
    // state, so the next tap starts from an empty list.
    FullScreenCheckListImageDialog(
        showFullScreenImage.value,
        checkListImageSource.value,
        selectedImageUrl.value,
        imageList.value,
        {
            selectedImageUrl.value = it
        },
        {
            selectedImageUrl.value = null
            imageList.value = emptyList()
            showFullScreenImage.value = false
        })


    val driverIsHealthy = checkListItem.driverIsHealthy
    // A null answer maps to IsNull, so an unanswered item gets its own colours and label instead
    // of falling into the unhealthy branch.
    val inspectionState = when {
        driverIsHealthy == true -> {
            InspectionStatus.IsHealthy
        }

        driverIsHealthy == false -> {
            InspectionStatus.IsNotHealthy
        }

        else -> {
            InspectionStatus.IsNull
        }
    }
    // outline fills the index circle and container draws its border. In the IsNull case these are
    // crossed over against the card: the circle uses surfaceContainerLow as fill and outline as
    // border.
    val outline = when (inspectionState) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.onTertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    val container = when (inspectionState) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.outline
    }
    val cardContainer = when (inspectionState) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    val cardBorderColor = when (inspectionState) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.outline
    }
    // Background colour of the status badge; its text stays onTertiary in every state.
    val cardState = when (inspectionState) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiary
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    Row(
        modifier = modifier.background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IndexCircleShapeComponent(
            index = index,
            listSize = listSize,
            circleShapeColor = outline,
            circleShapeBorderColor = container
        )
        Spacer(modifier = Modifier.width(8.dp))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 9.dp),
            colors = CardDefaults.cardColors(
                containerColor = cardContainer
            ),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, cardBorderColor)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 11.dp, vertical = 9.dp)
            ) {
                labelW700MelnoTia(text = checkListItem.name.nullCheck(), maxLine = 2)
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    labelW400MelnoTia(
                        modifier = Modifier
                            .background(
                                color = cardState,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(horizontal = 14.dp, vertical = 4.dp),
                        text = when (inspectionState) {
                            InspectionStatus.IsHealthy -> stringResource(R.string.my_current_technical_inspection_check_list_details_is_healthy)
                            InspectionStatus.IsNotHealthy -> stringResource(R.string.my_current_technical_inspection_check_list_details_is_not_healthy)
                            InspectionStatus.IsNull -> stringResource(R.string.my_current_technical_inspection_check_list_is_null)
                        },
                        textColor = MaterialTheme.colorScheme.onTertiary

                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The code badge shows the prefix followed by the item code, or "--" when code
                    // is null.
                    labelW400MelnoTia(
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colorScheme.outlineVariant,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(horizontal = 15.dp, vertical = 4.dp),
                        text = "کد ${checkListItem.code ?: "--"}",
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.primary
                    )
                }

                // The dashed divider appears when there is something below it, meaning a
                // description, at least one image, or both.
                if (!checkListItem.driverDescription.isNullOrEmpty() || !checkListItem.driverImageIdsList.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    DashDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.outlineVariant,
                        thickness = 1.dp
                    )
                }


                if (!checkListItem.driverDescription.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    labelW700MelnoTia(
                        text = stringResource(R.string.archived_technical_inspection_driver_answer_title),
                        fontSize = 12.sp
                    )
                    labelW400MelnoTia(
                        modifier = Modifier.padding(top = 4.dp),
                        text = checkListItem.driverDescription.nullCheck(),
                        fontSize = 12.sp,
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }

                // This gap is added whether or not images follow.
                Spacer(modifier = Modifier.height(12.dp))
                if (!checkListItem.driverImageIdsList.isNullOrEmpty()) {
                    // With at most two items per row and each item 0.48 of the width, two
                    // thumbnails fit side by side with the 16dp gap. A third entry wraps to a new
                    // row.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        maxItemsInEachRow = 2
                    ) {


                        // Safe to assert here because the enclosing check already confirmed the
                        // list is non-null and non-empty.
                        val imageUrls = checkListItem.driverImageIdsList!!

                        // رندر تصاویر در یک ردیف (flex)
                        for (imageUrl in imageUrls) {
                            // Logs once per image on every recomposition of this grid.
                            Timber.d("SubcomposeAsyncImage ${imageUrl}")
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(0.48f)
                                    .border(
                                        border = BorderStroke(
                                            1.dp,
                                            MaterialTheme.colorScheme.outline
                                        ),
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .padding(8.dp)
                                    .clip(RoundedCornerShape(12.dp))
                            ) {


                                // Each list entry is added as the last path segment of the
                                // download endpoint under NetworkModule.baseUrl. For example,
                                // entry "42" requests
                                // ".../DriverInspectionChecklistImage/DownloadById/42". Disk
                                // caching is enabled, so revisiting an item can load from cache.
                                SubcomposeAsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data("${NetworkModule.baseUrl}Inspection/api/DriverInspectionChecklistImage/DownloadById/$imageUrl")
                                        .crossfade(true)
                                        .diskCachePolicy(CachePolicy.ENABLED)
                                        .scale(Scale.FIT)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp) // ارتفاع ثابت
                                        .clickable(
                                            onClick = {
                                                checkListImageSource.value =
                                                    CheckListImageSource.DRIVER_INQUIRY
                                                selectedImageUrl.value = imageUrl
                                                imageList.value = checkListItem.driverImageIdsList!!
                                                showFullScreenImage.value = true
                                            })
                                        .clip(RoundedCornerShape(12.dp)),     // گوشه‌های گرد

                                    contentScale = ContentScale.Crop,

                                    ) {
                                    // Collecting the painter state recomposes this slot as loading
                                    // moves on. A spinner shows while loading, an error leaves the
                                    // thumbnail blank, and any other state draws the loaded image.
                                    val state by painter.state.collectAsState()

                                    when (state) {
                                        is AsyncImagePainter.State.Loading -> {

                                            CircularProgressIndicator(
                                                modifier = Modifier
                                                    .wrapContentSize(Alignment.Center)

                                            )
                                        }

                                        is AsyncImagePainter.State.Error -> {
                                            // حالت خطا
                                        }

                                        else -> {
                                            // حالت موفق
                                            SubcomposeAsyncImageContent()
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
            }

        }
    }
}


/**
 * Light-theme preview; the theme block is empty, so only the themed background is rendered.
 */
@Preview(showBackground = false, heightDp = 600)
@Composable
fun CheckListQuestionItemPreview() {
    SimorghTheme(darkTheme = false, false, true) {

    }
}

/**
 * Dark-theme counterpart of the preview above, also with no content.
 */
@Preview(showBackground = false, heightDp = 600)
@Composable
fun CheckListQuestionItemPreviewDark() {
    SimorghTheme(darkTheme = true, false, true) {

    }
}
