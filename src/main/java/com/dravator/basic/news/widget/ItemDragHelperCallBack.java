/*
 * Serves as the ItemTouchHelper callback for reordering items by drag in the channel editor. It
 * permits only drags that code starts explicitly, allows no swipes, and hands every accepted move
 * to the fragment field.
 */
package com.dravator.basic.news.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.news.fragment.ChannelEditFragment;

public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {
    public ChannelEditFragment fragment;

    /**
     * With long-press dragging off, a drag begins only when code calls startDrag on the
     * ItemTouchHelper.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        //关闭长按拖动
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        //不开启侧滑，这个开关关联是否左右滑动
        return false;
    }

    //这里主要是要设置拖动方向
    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grid-like managers, flexbox included, allow all four directions, and any other layout
        // manager is limited to up and down. Swipe flags are always 0.
        int dragFlag = ItemTouchHelper.UP| ItemTouchHelper.DOWN|ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //[0]网格类布局，允许上下左右拖动
        if (layoutManager instanceof FlexboxLayoutManager || layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
        } else {
            //[1]线性布局，关闭左右拖动
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        return makeMovementFlags(dragFlag, 0);
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * Positions may be RecyclerView.NO_POSITION if a holder is no longer bound to the adapter.
     * Returning true, even when no fragment is set, tells ItemTouchHelper the move succeeded.
     */
    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        //不同ViewType之间禁止拖动
        if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
            return false;
        }
        //获取拖动View原来的位置
        int srcPosition = srcViewHolder.getAdapterPosition();
        //获取目标View的位置
        int targetPosition = targetViewHolder.getAdapterPosition();
        //交给监听者交换位置
        if (fragment != null) {
            fragment.onItemMove(srcPosition, targetPosition);
        }
        return true;
    }
}
