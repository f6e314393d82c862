/*
 * Extends a horizontal smooth refresh layout so that, when both checks in
 * InterceptTouchRefreshViewUtil pass, it sorts each drag into horizontal or vertical and tells its
 * parent whether it may intercept. Down claims the gesture and sets the anchor, moves past the
 * touch slop lock an axis, and pointer changes hand tracking to another finger. Up or cancel
 * clears the axis and releases the parent, and events then still reach the superclass.
 */
package com.dravator.basic.core.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import kotlin.math.abs

class CustomHorizontalRefreshLayout : HorizontalSmoothRefreshLayout {

    /**
     * Point that move distances are measured from. It is set on down or on a pointer change, and
     * when an axis locks it jumps to the slop edge instead of following every move.
     */
    private var mLastX: Float = 0F
    private var mLastY: Float = 0F
    /**
     * Where the active finger went down; an axis lock puts mLastX or mLastY one slop away from it,
     * on the side the finger moved.
     */
    private var mAnchorX: Float = 0F
    private var mAnchorY: Float = 0F

    private var mIsHorizontalScrolling = false
    private var mIsVerticalScrolling = false

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    private var mActivePointerId = MotionEvent.INVALID_POINTER_ID

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Without a listed fragment in the activity, or with the gate off, no tracking happens and
        // the event goes straight to super.
        if (InterceptTouchRefreshViewUtil.containsInterceptFragment(context).not()
            || InterceptTouchRefreshViewUtil.shouldInterceptTouch().not()
        ) {
            return super.dispatchTouchEvent(event)
        }
        val actionIndex = event.actionIndex
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                mActivePointerId = event.getPointerId(actionIndex)
                if (actionIndex < 0 || actionIndex >= event.pointerCount) {
                    return false
                }
                mLastX = event.getX(actionIndex)
                mLastY = event.getY(actionIndex)
                mAnchorX = mLastX
                mAnchorY = mLastY
            }
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = event.getPointerId(0)
                mLastX = event.x
                mLastY = event.y
                mAnchorX = mLastX
                mAnchorY = mLastY
                mIsHorizontalScrolling = false
                mIsVerticalScrolling = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(actionIndex) == mActivePointerId) {
                    // Hands tracking to another finger: index 1 if index 0 lifted, else index 0,
                    // so lifting index 2 picks index 0.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    mActivePointerId = event.getPointerId(newIndex)
                    mLastX = event.getX(newIndex)
                    mLastY = event.getY(newIndex)
                    mAnchorX = mLastX
                    mAnchorY = mLastY
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsHorizontalScrolling = false
                mIsVerticalScrolling = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(mActivePointerId)

                // An active id missing from this event gives -1, and the event is then dropped
                // rather than passed to super.
                if (index < 0 || index >= event.pointerCount) {
                    return false
                }

                val moveX = event.getX(index)
                val xDiff = abs(moveX - mLastX)
                val moveY = event.getY(index)
                val yDiff = abs(moveY - mLastY)

                // Example with slop 8 and anchorX 100: a move to x 112 with y drift 3 gives xDiff
                // 12, which beats both 8 and 3, so horizontal locks and mLastX becomes 108. A
                // later yDiff over both slop and xDiff can still switch to vertical.
                if (mIsHorizontalScrolling.not() && xDiff > mTouchSlop && xDiff > yDiff) {
                    mLastX = if (moveX - mAnchorX > 0) mAnchorX + mTouchSlop else mAnchorX - mTouchSlop
                    mLastY = moveY
                    mIsHorizontalScrolling = true
                    mIsVerticalScrolling = false
                } else if (mIsVerticalScrolling.not() && yDiff > mTouchSlop && yDiff > xDiff) {
                    mLastX = moveX
                    mLastY = if (moveY - mAnchorY > 0) mAnchorY + mTouchSlop else mAnchorY - mTouchSlop
                    mIsHorizontalScrolling = false
                    mIsVerticalScrolling = true
                }
                when {
                    // If no axis has locked yet, the request made on down stays in force.
                    mIsHorizontalScrolling -> parent?.requestDisallowInterceptTouchEvent(true)
                    mIsVerticalScrolling -> parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
