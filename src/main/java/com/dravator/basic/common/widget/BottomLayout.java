/*
 * Inflates a panel with a title and scrollable content text, whose initial values come from styled
 * attributes, and lets the user drag it by moving a finger anywhere on it. dispatchTouchEvent
 * shifts the view vertically by each move's raw delta, keeping the top at or below 0 and, once
 * maxBottom is set, the bottom no lower than maxBottom. setContent blocks dragging, records the
 * bottom after the next layout as maxBottom, then re-enables dragging after 800 ms. Title and
 * content text containing a red font tag are recolored and rendered as HTML.
 */
package com.dravator.basic.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;

public class BottomLayout extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    /**
     * Raw screen coordinates of the last down or move event; each move's delta is measured from
     * here.
     */
    public float mTouchX = 0;
    public float mTouchY = 0;
    public int screenWidth = 0;
    public DisplayMetrics displayMetrics;
    /**
     * Proposed edges computed during a move; only top and bottomEdge are passed to layout.
     */
    public int right;
    public int bottomEdge;
    public int top, left;
    /**
     * Cleared on the first dispatched touch so screen metrics are read once.
     */
    public boolean firstLayout = true;
    /**
     * False while setContent waits for layout and its delay; touches are then consumed without
     * reaching children.
     */
    public boolean canTouchMove = true;
    public LinearLayout outerLayout;
    /**
     * Largest bottom coordinate a drag may reach; it stays 0 until setContent's layout pass
     * records it, and 0 means no limit.
     */
    public int maxBottom;

    public int topY = 0, buttomY = 0;
    /**
     * Pending runnable that re-enables dragging; each setContent removes it so an earlier delay
     * cannot restore dragging early.
     */
    public Runnable r;

    public BottomLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public BottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public BottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public View view;

    public final void initViews(final Context context, AttributeSet attrs) {
        // bot_title and bot_content supply the initial texts; getString returns null for an unset
        // attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.bot_arr);
        String typeName = a.getString(R.styleable.bot_arr_bot_title);
        String contentName = a.getString(R.styleable.bot_arr_bot_content);
        a.recycle();
        // With attachToRoot true the inflated layout is added to this view and the returned view
        // is this BottomLayout, so the lookups search its new children.
        view = LayoutInflater.from(context).inflate(R.layout.bottom_phtot_detail_layout, this, true);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView tvName = (TextView) view.findViewById(R.id.text_name);
        FrameLayout isShowLayout = (FrameLayout) view.findViewById(R.id.isShowLayout);
        LinearLayout mediaLayout = (LinearLayout) view.findViewById(R.id.media_layout);
        ImageView mediaImg = (ImageView) view.findViewById(R.id.media_img);
        TextView mediaName = (TextView) view.findViewById(R.id.media_name);
        TextView mediaTime = (TextView) view.findViewById(R.id.media_time);
        outerLayout = (LinearLayout) view.findViewById(R.id.outer_layout);

        contentView.setText(contentName);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        titleView.setText(typeName);
        // Must be an Activity, because the first touch casts it to one.
        hostContext = context;
    }

    public Context hostContext;


    //当触屏的时候，这个方法总是会第一个执行。无论是down或up或slide事件。
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs once on the first touch; of the values read, only screenWidth is kept.
        if (firstLayout) {
            //初始化屏幕宽高
            displayMetrics = getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;

            Rect outRect = new Rect();
            ((Activity) hostContext).getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int height = displayMetrics.heightPixels;
            firstLayout = false;

        }

        // Returning true consumes the event, so children get nothing while dragging is disabled.
        if (!canTouchMove)
            return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getRawX();
                mTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动时记录各种位置坐标移动距离
                float deltaX = ev.getRawX() - mTouchX;
                float deltaY = ev.getRawY() - mTouchY;
                // left and right are clamped against 0 and screenWidth, but layout keeps getLeft
                // and getRight, so only vertical movement takes effect.
                left = (int) (getLeft() + deltaX);
                top = (int) (getTop() + deltaY);
                right = (int) (getRight() + deltaX);
                bottomEdge = (int) (getBottom() + deltaY);
                // 设置不能出界
                if (left < 0) {
                    left = 0;
                    right = getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = screenWidth - getWidth();
                }

                // A move that would put the top above 0 is dropped and the
                // current top and bottom are kept.
                if (top < 0) {
                    top = getTop();
                    bottomEdge = getBottom();
                }

                // Example: maxBottom 1200, height 300, a move to bottom 1250 becomes bottom 1200
                // and top 900.
                if (maxBottom > 0 && bottomEdge > maxBottom) {
                    bottomEdge = maxBottom;
                    top = maxBottom - getHeight();
                }

                // Height is kept because top and bottom move by the same delta or are reset
                // together.
                layout(getLeft(), top, getRight(), bottomEdge);
                // Resetting the anchor makes the next move's delta incremental.
                mTouchX = ev.getRawX();
                mTouchY = ev.getRawY();
                break;
        }
        // The event still goes to children after the view is repositioned.
        return super.dispatchTouchEvent(ev);
    }

    public void setPage(String pageNumber) {
        throw null;
    }

    public boolean contentChanged = false;

    public void setContent(String content) {

        // Set before the listener is added, so the first layout after this call knows the content
        // changed.
        contentChanged = true;
        // Only the color value inside the font tag is replaced.
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("<font color='red'>")) {
                String contentStr = content.replace("<font color='red'>", "<font color='#BBBBBB'>");

                contentView.setText(Html.fromHtml(contentStr));
            } else {
                contentView.setText(content);
            }
        } else {
            contentView.setText(content);
        }

        // Cancels a pending re-enable from an earlier call before dragging is blocked.
        titleView.removeCallbacks(r);
        canTouchMove = false;

        // A new listener is added on each call and removes itself on its first layout; the flag
        // lets only the first layout after a change act.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (contentChanged) {
                    contentChanged = false;

                    int height_title = titleView.getHeight();
                    int height_content = contentView.getHeight();

                    topY = getTop();
                    int whight2 = outerLayout.getTop();
                    buttomY = getBottom();
                    int whight5 = outerLayout.getBottom();

                    // The bottom after the new text is laid out becomes the drag limit.
                    maxBottom = getBottom();
                    layout(getLeft(), topY, getRight(), buttomY);
                    // 布局完成后延迟恢复拖动
                    r = new Runnable() {
                        @Override
                        public void run() {
                            canTouchMove = true;
                        }
                    };
                    // Dragging resumes 800 ms after that layout.
                    titleView.postDelayed(r, 800);
                }
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setTtitle(String title) {
        // Null or empty titles are passed to setText unchanged.
        if (!TextUtils.isEmpty(title)) {
            // Only the color value inside the font tag is replaced with white.
            if (title.contains("<font color='red'>")) {
                String ti = title.replace("<font color='red'>", "<font color='#ffffff'>");
                titleView.setText(Html.fromHtml(ti));
            } else {
                titleView.setText(title);
            }
        } else {
            titleView.setText(title);
        }
    }
}
