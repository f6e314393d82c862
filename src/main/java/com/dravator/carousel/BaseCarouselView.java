/*
 * Gives carousels the shared parts: indicator state, an auto-play timer and page-selection
 * callbacks. Subclasses supply the layout, the adapter refresh, the page turn and the margin,
 * scale and alpha settings. Auto play runs on playHandler, which calls nextPage and re-posts
 * message 666 every playDuration milliseconds while isPlaying stays true. notifyPageSelected first
 * updates the indicators' IndicatorsAdapter and then tells pageChangeListener. The indicator
 * setters store their values in fields and push them into that adapter when it is present.
 */
package com.dravator.carousel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 轮播图基类：指示器、自动播放计时和翻页回调，具体翻页由子类实现
 */
public abstract class BaseCarouselView<T> extends FrameLayout {

    public final Context mContext;
    /**
     * Starts true. setInfinite stores a new value and then makes the subclass rebuild its adapter.
     */
    public boolean infinite = true;
    public boolean autoPlay;
    public boolean autoPlayEnabled;
    public boolean isPlaying;
    /**
     * Starts at -1, so no auto-play turn happens until a positive duration is set.
     */
    public long playDuration = -1;
    public RecyclerView indicatorsView;
    public int indicatorUnselectedRes;
    public int indicatorSelectedRes;
    public int indicatorUnselectedColor;
    public int indicatorSelectedColor;
    public DividerItemDecoration dividerDecoration;
    public GradientDrawable dividerDrawable;
    public ViewPager2.OnPageChangeCallback pageChangeListener;

    /**
     * 每 playDuration 毫秒翻一页；未配置时长（不大于0）时不翻页
     */
    public final Handler playHandler = new Handler(Looper.getMainLooper(), msg -> {
        // The message is reposted only while isPlaying and a positive duration hold. Once either
        // fails, this one message is consumed and the chain stops, so play needs a new message to
        // resume.
        if (msg.what == 666 && isPlaying && playDuration > 0) {
            nextPage();
            // getTarget() is this same handler, so each turn posts the next one. The handler uses
            // the main looper, so nextPage always runs on the UI thread.
            msg.getTarget().sendEmptyMessageDelayed(666, playDuration);
        }
        // Returning true marks the message as handled in every case, so it is not passed on
        // further.
        return true;
    });

    public BaseCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public abstract int getContentLayoutId();

    public abstract void refreshAdapter();

    public abstract void nextPage();

    public abstract void setUserInputEnable(boolean enable);

    public abstract void setCarouselLeftMargin(int left);

    public abstract void setCarouselTopMargin(int top);

    public abstract void setCarouselRightMargin(int right);

    public abstract void setCarouselBottomMargin(int bottom);

    public abstract void setItemInterval(float interval);

    public abstract void setCarouselScale(float minScale);

    public abstract void setSideAlpha(float minAlpha);

    public abstract void setRecyclerOverScrollMode(int overScrollMode);

    public void setOrientation(int orientation) {
        // The orientation value is not stored here; this only asks for a new layout.
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        // Called after the field is set, so the rebuilt adapter sees the new infinite value.
        refreshAdapter();
    }

    public void setPlayDuration(long playDuration) {
        // The new duration takes effect at the next message. A message already queued keeps the
        // delay it was posted with.
        this.playDuration = playDuration;
    }

    public final float dpToPx(float dp) {
        // Multiplies by the screen density. At density 3.0, 8 dp gives 24 px; at 2.625, 5 dp gives
        // 13.125, which the int casts below truncate to 13.
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * 选中页变化：更新指示器，再通知外部回调
     */
    public void notifyPageSelected(int position) {
        if (indicatorsView != null && indicatorsView.getAdapter() instanceof IndicatorsAdapter) {
            IndicatorsAdapter adapter = (IndicatorsAdapter) indicatorsView.getAdapter();
            // The indicator adapter is updated before the outside callback, so a listener sees the
            // indicators already showing the new page.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setIndicatorDrawables(int unselectedRes, int selectedRes) {
        // The values are stored even when no indicator adapter exists yet, keeping the chosen
        // resources in the view's fields.
        indicatorUnselectedRes = unselectedRes;
        indicatorSelectedRes = selectedRes;
        if (indicatorsView != null && indicatorsView.getAdapter() instanceof IndicatorsAdapter) {
            IndicatorsAdapter adapter = (IndicatorsAdapter) indicatorsView.getAdapter();
            adapter.unselectedResId = unselectedRes;
            adapter.selectedResId = selectedRes;
            adapter.notifyDataSetChanged();
        }
    }

    public void setIndicatorColors(int unselectedColor, int selectedColor) {
        indicatorUnselectedColor = unselectedColor;
        indicatorSelectedColor = selectedColor;
        if (indicatorsView != null && indicatorsView.getAdapter() instanceof IndicatorsAdapter) {
            IndicatorsAdapter adapter = (IndicatorsAdapter) indicatorsView.getAdapter();
            adapter.unselectedColor = unselectedColor;
            adapter.selectedColor = selectedColor;
            adapter.notifyDataSetChanged();
        }
    }

    public void setIndicatorsVisibility(int visibility) {
        // Needs indicatorsView to be set already, since it is used without a null check, as in the
        // gravity and margin setters below.
        indicatorsView.setVisibility(visibility);
    }

    public void setIndicatorsGravity(int gravity) {
        // The cast requires indicatorsView's layout params to be FrameLayout params, which holds
        // when it is a direct child of this FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        layoutParams.gravity = gravity;
        indicatorsView.setLayoutParams(layoutParams);
    }

    public void setIndicatorsLeftMargin(int left) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        // The margin is given in dp and converted with dpToPx, then truncated to whole pixels.
        layoutParams.leftMargin = (int) dpToPx(left);
        indicatorsView.setLayoutParams(layoutParams);
    }

    public void setIndicatorsBottomMargin(int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        layoutParams.bottomMargin = (int) dpToPx(bottom);
        indicatorsView.setLayoutParams(layoutParams);
    }
}
