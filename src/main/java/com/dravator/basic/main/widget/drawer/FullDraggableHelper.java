/*
 * Sets up the pixel thresholds for a full-screen drag gesture and decides whether a touch point
 * sits over content that can still scroll horizontally. The constructor converts fixed dp sizes to
 * pixels once, using the context's display density. The fields hold the state of one drag: the
 * pointer, its start and last coordinates, and a velocity tracker. The static scroll check walks
 * the view tree under the touch point without needing an instance.
 */
package com.dravator.basic.main.widget.drawer;

import android.content.Context;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Helper for handling full-screen draggable drawer interactions
 */
public class FullDraggableHelper {

    /**
     * The implementer supplies the view to treat as the drawer's main container.
     */
    public interface Callback {
        View getDrawerMainContainer();
    }

    public final FullDraggableContainer draggableContainer;
    public final int touchSlop;
    public final int minDragPx;
    public final int peekOffset;
    public final int expandThreshold;

    public int activePointerId = 0;
    public boolean isDragging = false;
    public boolean isBeingDragged = false;
    public float downX, downY, lastY;
    public VelocityTracker velocityTracker = null;

    public FullDraggableHelper(Context context, FullDraggableContainer container) {
        this.draggableContainer = container;

        // Touch slop is scaled to the device, so small finger movement below it is not yet a drag.
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.touchSlop = vc.getScaledTouchSlop();

        // 最小拖动距离（8dp）
        this.minDragPx = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);

        // 计算峰值偏移（80dp）
        this.peekOffset = (int) (80 * context.getResources().getDisplayMetrics().density + 0.5f);

        // 计算展开阈值（150dp）
        this.expandThreshold = (int) (150 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 检查视图是否可以在给定滚动方向滚动
     *
     * @param v         要检查的视图
     * @param checkV    如果为true，表示检查当前视图本身；如果为false，表示检查传入的v是父容器
     * @param dx        滚动方向 <0 表示向右滚动，>0 表示向左滚动
     * @param x         触摸x坐标（相对于v的左边缘）
     * @param y         触摸y坐标（相对于v的顶边缘）
     */
    public static boolean canViewScroll(View v, boolean checkV, int dx, int x, int y) {
        // A plain View has no children, so only its own scroll ability (when checkV is true)
        // decides the result.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            // 反向遍历以正确处理z顺序
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                // The point is shifted by the parent's scroll offset and tested against each
                // visible child's bounds, then translated into that child's coordinates for the
                // recursive call.
                if (child.getVisibility() == View.VISIBLE &&
                        x + scrollX >= child.getLeft() &&
                        x + scrollX < child.getRight() &&
                        y + scrollY >= child.getTop() &&
                        y + scrollY < child.getBottom() &&
                        canViewScroll(child, true, dx,
                                x + scrollX - child.getLeft(),
                                y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }

        // dx is negated, so dx = -5 asks canScrollHorizontally(5); when checkV is false the root
        // itself never counts, only its children.
        return checkV && v.canScrollHorizontally(-dx);
    }
}
