/*
 * Supplies the body of a lazy list of paged archived inspection items. Invoking it with a
 * LazyListScope adds one row per paging item and then a footer chosen by the append load state.
 * The rows come from the archivedInspectionItem extension, which receives the navigation callback.
 * While the next page loads, the footer shows the loading-dots controller; after an append error
 * it shows a retry button; when loading is idle it shows nothing.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.drivers.core.R
import com.fenrelio.compose_loading_dots.core.DotsLoadingController

internal class ArchivedDriverInspectionLazyListContent(
    private val items: LazyPagingItems<MyTechnicalInspectionValueItemEntity>,
    private val navigateToArchivedTechnicalInspectionDetailsScreen: (String) -> Unit,
    private val controller: DotsLoadingController
): (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            count = items.itemCount,
            key = items.itemKeyFor {
                // Each row is keyed by its entity id, and -1 is used when the id is null.
                it.id ?: -1
            },
            itemContent = items.archivedInspectionItem(
                navigateToArchivedTechnicalInspectionDetailsScreen
            )
        )
        // Only the append state is checked, so the footer follows the loading of later pages and
        // not the initial refresh.
        when (items.loadState.append) {
            is LoadState.Loading -> {
                lazyListScope.item {
                    controller.loadingDotsContent()
                }
            }
            is LoadState.Error -> {
                lazyListScope.item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The click handler is remembered per items instance, so
                        // retryInspectionList is called to build a new handler only when the
                        // paging items object changes.
                        MelnoTiaElevatedButton(
                            buttonText = "تلاش بیشتر",
                            icon = R.drawable.ic_outline_refresh_24,
                            clickEvent = remember(items) { items.retryInspectionList() }
                        )
                    }
                }
            }
            is LoadState.NotLoading -> {
            }
        }
    }
}
