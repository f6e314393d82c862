/*
 * Hosts a Compose LazyColumn inside a SmartRefreshLayout view so the list gets pull-to-refresh and
 * pull-up load-more. The layout is built once in the factory, and its ComposeView is stored in a
 * remembered holder. Each update pass ends any running refresh and load-more, applies
 * loadMoreFinished and sets the ComposeView's content again with the current items. The gesture
 * callbacks read the latest onRefresh and onLoadMore through rememberUpdatedState.
 */
package com.dravator.xinhuasdk.mvvm.compose

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

@Composable
fun <ITEM> RefreshableLazyColumn(
    items: List<ITEM>,
    loadMoreFinished: Boolean = false,
    itemBinder: @Composable LazyItemScope.(item: ITEM, index: Int) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    onItemClick: ((item: ITEM, index: Int) -> Unit)? = null,
) {
    // The holder survives recomposition and carries the ComposeView from factory, which runs once,
    // to update, which runs again.
    val contentHolder = remember { SmartRefreshContentHolder() }
    // The listener is created only once, in factory, so it reads these states to call the newest
    // lambdas rather than the ones from the first composition.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)

    AndroidView(
        factory = { context ->
            SmartRefreshLayout(context).apply {
                // Refresh is allowed only when the content cannot scroll further up (direction
                // -1), and load-more only when it cannot scroll further down (direction 1).
                setScrollBoundaryDecider(object : ScrollBoundaryDecider {
                    override fun canRefresh(content: View): Boolean {
                        return !content.canScrollVertically(-1)
                    }

                    override fun canLoadMore(content: View): Boolean {
                        return !content.canScrollVertically(1)
                    }
                })
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        currentOnRefresh()
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        currentOnLoadMore()
                    }
                })
                val contentView = ComposeView(context)
                contentHolder.contentView = contentView
                setRefreshContent(contentView)
            }
        },
        modifier = modifier,
        update = { refreshLayout ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.setNoMoreData(loadMoreFinished)
            (contentHolder.contentView as? ComposeView)?.setContent {
                // Because update always finishes both indicators first, a new run triggered by
                // fresh items or a changed flag also stops the spinner. The content is then
                // recomposed with the current items, binder and click handler.
                RefreshableLazyColumnContent(items, itemBinder, onItemClick)
            }
        }
    )
}

/**
 * Wraps each item in a Box that is clickable only when onItemClick is given, and lets itemBinder
 * draw the item inside it.
 */
@Composable
private fun <ITEM> RefreshableLazyColumnContent(
    items: List<ITEM>,
    itemBinder: @Composable LazyItemScope.(item: ITEM, index: Int) -> Unit,
    onItemClick: ((item: ITEM, index: Int) -> Unit)?,
) {
    LazyColumn {
        itemsIndexed(items) { index, item ->
            val itemModifier = if (onItemClick != null) {
                // The index is the item's position in items; for example, tapping the third row
                // passes 2.
                Modifier.clickable { onItemClick(item, index) }
            } else {
                Modifier
            }
            Box(modifier = itemModifier) {
                itemBinder(item, index)
            }
        }
    }
}
