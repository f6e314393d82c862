/*
 * Handles two unrelated callbacks by kind. Kind 0 is a timer tick that advances a card carousel by
 * one item, reusing a Rect and a CardSmoothScroller passed in. Any other kind receives a
 * permission result map, closes the inform dialog and reports granted or denied.
 */
package com.dravator.basic.core.utils

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import kotlin.jvm.internal.Ref

class PermissionResultHandler(
    private val holder: Any,
    private val state: Any,
    private val kind: Int,
    private val action: Any
) : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The tick count arrives as a Long. It only matters when the layout manager is not
                // linear.
                val index = p1 as Long
                (holder as RecyclerView).let { recyclerView ->
                    if (recyclerView.isAttachedToWindow) {
                        val visibleRect = state as Rect
                        recyclerView.getLocalVisibleRect(visibleRect)
                        if (visibleRect.left == 0) {
                            val position = index.toInt()
                            val itemCount = recyclerView.adapter?.itemCount ?: 0
                            var smoothPosition = 0
                            // With 2 or fewer items the target stays 0.
                            if (itemCount > 2) {
                                smoothPosition = if (recyclerView.layoutManager is LinearLayoutManager) {
                                    // Linear layouts move to one past the first completely visible
                                    // item and wrap at the last. For example, with 5 items and
                                    // item 3 fully visible, first is 4, which equals itemCount -
                                    // 1, so the target resets to 0.
                                    val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() + 1
                                    if (first == itemCount - 1) 0 else first
                                } else {
                                    // Other layouts cycle by tick count over itemCount - 1
                                    // positions. Tick 7 with 5 items gives 7 % 4 = 3.
                                    position % (itemCount - 1)
                                }
                            }
                            val smoothScroller = action as CarouselCardUtil.CardSmoothScroller
                            smoothScroller.targetPosition = smoothPosition
                            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = p1 as Map<String, Boolean>
                // The dialog is kept in a Ref holder and may still be null, in which case nothing
                // is dismissed.
                @Suppress("UNCHECKED_CAST")
                (holder as Ref.ObjectRef<PermissionApplyInformDialog?>).element?.dismiss()
                // A single denied permission counts as refusal. The result callback gets false and
                // the extra action runs. Otherwise the callback gets true.
                if (result.containsValue(false)) {
                    (state as (Any?) -> Any?).invoke(false)
                    @Suppress("UNCHECKED_CAST")
                    (action as () -> Unit).invoke()
                } else {
                    (state as (Any?) -> Any?).invoke(true)
                }
            }
        }
    }

}
