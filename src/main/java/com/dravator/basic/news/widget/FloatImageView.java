/*
 * Lets an image view be dragged up and down inside a RelativeLayout parent by rewriting its layout
 * params on each move event. onMeasure records the view height and the usable screen height.
 * onTouchEvent uses them to keep the view between the top of the parent and that screen limit.
 * Horizontal finger movement is measured but does not move the view.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravator.basic.common.utils.Logger;

/**
 * 可拖动的按钮
 */

public class FloatImageView extends AppCompatImageView {
    /**
     * Raw screen coordinates of the initial touch, used on release to measure total travel.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Raw coordinates of the previous event, updated after every move so each step applies only
     * the change since the last event.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Filled by onMeasure; both are zero until the first measure pass.
     */
    public int viewHeight;
    public int screenHeight;
    public OnclickListener listener;
    public final Context context;

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns the system navigation bar height in pixels when the framework resource
     * config_showNavigationBar can be found (a non-zero identifier), and 0 otherwise.
     */
    public int getNavigationBarHeight() {
        int resourceId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            int resourceId3 = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId3);
        }
        return 0;
    }

    /**
     * Status bar height in pixels, read from the framework dimension status_bar_height.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics1 = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics1);
        int screenWidth = metrics1.widthPixels;


        WindowManager windowManager2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics2 = new DisplayMetrics();
        windowManager2.getDefaultDisplay().getMetrics(metrics2);
        int height = metrics2.heightPixels;
        // Usable height is the display height minus the status bar. For example, 2000 px with an
        // 80 px status bar gives 1920, the lowest bottom edge allowed while dragging.
        screenHeight = height - getStatusBarHeight();

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The superclass call still runs for pressed-state handling. Returning true whenever the
        // view is enabled claims the whole gesture, so move and up events keep arriving; a
        // disabled view returns false.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //注意录入当前手指触摸位置
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    //记录按下的位置
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();

                    //将当前控件置于最上层
                    this.bringToFront();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dx is computed and logged only; left and right stay as they are, so the drag
                    // is purely vertical.
                    int dx = (int) (event.getRawX() - lastRawX);
                    int dy = (int) (event.getRawY() - lastRawY);
                    Logger.error("-X-" + dx + "-Y-" + dy);
                    int l = getLeft(); //获取当前的left值
                    int r = getRight();
                    int t = getTop() + dy;
                    int b = getBottom() + dy;
                    // Clamping keeps the height intact. With viewHeight 100 and screenHeight 1920,
                    // a top of 1850 gives a bottom of 1950, which is reset to 1920 with a top of
                    // 1820.
                    if (t < 0) {
                        t = 0;
                        b = t + viewHeight;
                    } else if (b > screenHeight) {
                        b = screenHeight;
                        t = b - viewHeight;
                    }
                    // Aligning to both parent edges and using top and bottom margins pins the view
                    // to the computed rows. The bottom margin is the parent height minus the new
                    // bottom, and the cast requires the parent to be a View.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(r - l, b - t);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    lp.setMargins(l, t, 0, ((View) (this.getParent())).getHeight() - b);
                    this.setLayoutParams(lp);
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    int _dx = (int) (event.getRawX() - downRawX);
                    int _dy = (int) (event.getRawY() - downRawY);
                    // Travel under 10 px on both axes from the down point counts as a tap rather
                    // than a drag.
                    if (Math.abs(_dx) < 10 && Math.abs(_dy) < 10) {
                        // 未拖动时视为点击，目前没有点击回调
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            return true;
        }
        return false;
    }


    public void setOnClickListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
    }
}
