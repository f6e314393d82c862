/*
 * Recognises a vertical drag over a ConstraintLayout and reports it to a listener while leaving
 * horizontal gestures and taps to the children. onInterceptTouchEvent watches the gesture and
 * starts intercepting once vertical travel beats horizontal travel and the touch slop;
 * onTouchEvent then reports each step as a Y delta and ends the drag on UP or CANCEL. Both methods
 * share startX, startY, lastY and isDragging, and they use raw screen coordinates, so moving this
 * layout during the drag does not change the deltas.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DragConstraintLayout extends ConstraintLayout {

    /**
     * Raw coordinates of the DOWN event; drag detection measures total travel from here.
     */
    public float startX;
    public float startY;
    /**
     * Raw Y of the last reported move, the base for the next delta.
     */
    public float lastY;
    public boolean isDragging = false;
    /**
     * Platform touch slop in pixels for this context's density; travel at or below it never starts
     * a drag.
     */
    public final int touchSlop;
    /**
     * Optional; every call site checks it for null.
     */
    public OnDragInterceptListener dragListener;


    public DragConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragConstraintLayout(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragConstraintLayout(@NonNull Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getRawX();
        float curY = ev.getRawY();

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = curX;
                startY = curY;
                lastY = curY;
                isDragging = false;
                // Every gesture begins with onDragStart, even if it later turns out to be a tap or
                // a horizontal swipe.
                if (dragListener != null) {
                    dragListener.onDragStart();
                }
                // 询问是否需要消费 DOWN 事件（自己、父容器等）
                if (dragListener != null && dragListener.shouldConsumeDown()) {
                    // 如果需要消费 DOWN，则提前拦截（确保后续事件由我们的 onTouchEvent 处理）
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a drag is recognised, all later moves are intercepted.
                if (isDragging) return true;

                float dx = Math.abs(curX - startX);
                float dy = Math.abs(curY - startY);

                // Example with touchSlop 16: dx 3 and dy 20 start a drag; dx 25 and dy 20 do not,
                // so the children keep the horizontal swipe.
                if (dy > dx && dy > touchSlop) {
                    isDragging = true;
                    // Resetting lastY here means the travel used to cross the slop is not reported
                    // as drag movement.
                    lastY = curY;
                    if (getParent() != null) {
                        // Stops ancestors such as scroll containers from taking the gesture away
                        // mid-drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true; // 从此处拦截事件，事件将交给 onTouchEvent 处理
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 如果拖动过程中发生抬起/取消，回调但不拦截后续
                if (isDragging) {
                    // 真正的结束会在 onTouchEvent 中统一回调
                } else {
                    // 没有拦截拖动，作为普通点击结束（仍回调 onDragEnd(false)）
                    if (dragListener != null) dragListener.onDragEnd(false);
                }
                // Cleared so the next gesture starts fresh whichever branch ran.
                isDragging = false;
                break;
        }
        // False on DOWN unless shouldConsumeDown returned true, so children receive the DOWN by
        // default.
        return isDragging;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float curY = event.getRawY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN：由于我们保证在 onInterceptTouchEvent 会提前拦截（如果需要），这里进行初始化
                startX = event.getRawX();
                startY = curY;
                lastY = curY;
                isDragging = false;
                if (dragListener != null) dragListener.onDragStart();
                // 返回 true 以表示我们消费了 DOWN（如果 onInterceptTouchEvent 没有拦截，系统可能不会把 DOWN 分发到这里）
                return true;

            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(curY - startY);
                float dx = Math.abs(event.getRawX() - startX);

                // Same slop test as in onInterceptTouchEvent, for gestures that reach this layout
                // directly without interception.
                if (!isDragging && dy > dx && dy > touchSlop) {
                    isDragging = true;
                    lastY = curY;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (isDragging) {
                    // Positive when the finger moves up, e.g. lastY 500 and curY 480 give deltaY
                    // 20; lastY then moves on so deltas add up to the total travel.
                    float deltaY = lastY - curY;
                    lastY = curY;
                    if (dragListener != null) dragListener.onDragMove(deltaY);
                    return true;
                }

                // Moves that are not a drag go to ConstraintLayout's handling.
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Captured before the reset so the listener learns whether this gesture was a
                // drag.
                boolean wasDragging = isDragging;
                isDragging = false;
                if (dragListener != null) dragListener.onDragEnd(wasDragging);
                if (wasDragging) {
                    // 如果在拖动中抬起，通常我们希望消费它，防止触发 click
                    return true;
                }
                // A release without a drag falls through to super, so normal click handling is
                // kept.
                break;
        }

        return super.onTouchEvent(event);
    }


    /**
     * Passing null removes the listener; all callbacks are then skipped.
     */
    public void setOnDragInterceptListener(OnDragInterceptListener listener) {
        this.dragListener = listener;
    }

    /**
     * Callbacks come from the two touch methods; shouldConsumeDown is asked only on DOWN during
     * interception, and true makes this layout take the whole gesture from its children.
     */
    public interface OnDragInterceptListener {
        void onDragStart();

        void onDragMove(float deltaY);

        void onDragEnd(boolean isDragging);

        // 询问在 ACTION_DOWN 时是否应该提前消费（拦截）事件
        boolean shouldConsumeDown();
    }

}
