/*
 * Gives list screens a title-bar page whose body is a pull-to-refresh, load-more list. Subclasses
 * supply onRefresh and onLoadMore; the list's gestures call them, and a tap on the empty layout
 * calls onRefresh as well.
 */
package com.dravator.xinhuasdk.mvvm.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

abstract class BaseRecyclerComposeActivity<T> : BaseTitleComposeActivity() {
    /**
     * Being final and returning Unit, this hook cannot be given a different body by subclasses.
     */
    final override fun checkRecyclerCompatibility() = Unit

    @Composable
    override fun PageContent(paddingValues: PaddingValues) {
        RefreshableLazyColumn<T>(
            modifier = Modifier.padding(paddingValues),
            items = remember {
                // remember keeps this same list across recompositions instead of creating a new
                // empty one on each pass.
                mutableStateListOf<T>()
            },
            itemBinder = { _, _ -> },
            onRefresh = ::onRefresh,
            onLoadMore = ::onLoadMore,
            onItemClick = remember {
                { item: T, index: Int ->

                }
            }
        )
    }

    /**
     * A tap on the empty layout goes down the same path as a pull-to-refresh.
     */
    final override fun onClickEmptyLayout() {
        onRefresh()
    }

    abstract fun onRefresh()

    abstract fun onLoadMore()
}
