/*
 * Implements a pull-to-refresh header for SmartRefreshLayout that shows an arrow, a progress
 * image, a title and a last-update line. The constructor inflates the layout and reads the
 * ClassicsHeader styled attributes into sizes, colors and fixed texts. It then picks where the
 * last-update time comes from: for a FragmentActivity that already holds fragments it just shows
 * the current time. Otherwise it loads a per-activity-class timestamp from SharedPreferences and
 * saves later ones there. The refresh layout then drives onStateChanged to swap the title and
 * arrow, and onFinish to show success or failure and stamp a new update time.
 */
package com.dravator.basic.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dravator.basic.core.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommentClassicsHeader extends ClassicsAbstract<CommentClassicsHeader> implements RefreshHeader {

    /**
     * Time last shown in the update line. It is written only by updateLastUpdate, which every
     * constructor path calls, so it is non-null once construction ends.
     */
    public Date lastUpdateDate;


    /**
     * Preference key prefix. The constructor appends the context's fully qualified class name, so
     * each activity class keeps its own stored timestamp.
     */
    public String lastUpdateKey = "LAST_UPDATE_TIME";
    /**
     * Shows or hides the update line. It defaults to true and can be overridden by
     * srlEnableLastTime.
     */
    public boolean enableLastTime = true;

    public final TextView updateTextView;

    public final String pullingText;
    public final String loadingText;
    public final String releaseText;
    public final String finishText;
    public final String failedText;
    public final String secondaryText;
    public final String refreshingText;
    public final String updateTimeFormat;

    /**
     * dateFormatter uses the resolved updateTimeFormat for dates other than today. todayFormatter
     * puts a fixed word in place of the date and is used when DateUtils.isToday holds.
     */
    public final SimpleDateFormat dateFormatter;
    public final SimpleDateFormat todayFormatter;

    /**
     * Stays null when the constructor takes the fragment path, so updateLastUpdate then displays
     * times without saving them.
     */
    public SharedPreferences preferences = null;

    @SuppressWarnings("all")
    public CommentClassicsHeader(Context context) {
        // Delegates with null attributes, so every styled attribute falls back to its default.
        this(context, null);
    }

    @SuppressLint("SimpleDateFormat")
    public CommentClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflating into this view must come before the findViewById calls, which look up the
        // arrow, update text, progress and title children from that layout.
        View.inflate(context, R.layout.srl_classics_header_comment, this);

        mArrowView = findViewById(R.id.srl_classics_arrow);
        updateTextView = findViewById(R.id.srl_classics_update);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);

        // Attributes are read from this array only until it is recycled after the date formatters
        // are built; a TypedArray must not be used after recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        LinearLayout.LayoutParams lpUpdateText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpUpdateText.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, SmartUtil.dp2px(0));
        // Arrow and progress share one right margin, which defaults to 20dp converted to pixels.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, SmartUtil.dp2px(20));

        // getLayoutDimension returns the given fallback when the attribute is absent, so sizes
        // from the layout survive unless overridden.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);

        // srlDrawableSize is applied after the per-drawable sizes, so when both are set it wins
        // for both arrow and progress.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);
        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, mFinishDuration);
        enableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The attribute stores a SpinnerStyle ordinal, used as an index into SpinnerStyle.values.
        // The default is the current style's ordinal, so an absent attribute keeps that style.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // A drawable from attributes takes priority. Otherwise a gray ArrowDrawable is created
        // only if the layout supplied no image, and the progress view below follows the same rule.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        // Sizes are applied in raw pixels because getDimensionPixelSize has already converted
        // them. The 16dp fallback is never reached, since hasValue was checked first.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTime)) {
            updateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTime, SmartUtil.dp2px(12)));
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        // setAccentColor is overridden to tint updateTextView, so this call relies on that view
        // having been looked up above.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }
        // Each status text takes the attribute when present, else a string resource. The
        // refreshing text and the update pattern instead fall back to built-in literals.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsHeader_srlTextPulling);
        } else {
            pullingText = context.getString(R.string.srl_header_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsHeader_srlTextLoading);
        } else {
            loadingText = context.getString(R.string.srl_header_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsHeader_srlTextRelease);
        } else {
            releaseText = context.getString(R.string.srl_header_release);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsHeader_srlTextFinish);
        } else {
            finishText = context.getString(R.string.srl_header_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsHeader_srlTextFailed);
        } else {
            failedText = context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSecondary)) {
            secondaryText = ta.getString(R.styleable.ClassicsHeader_srlTextSecondary);
        } else {
            secondaryText = context.getString(R.string.srl_header_secondary);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsHeader_srlTextRefreshing);
        } else {
            refreshingText = "正在刷新数据中…";
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextUpdate)) {
            updateTimeFormat = ta.getString(R.styleable.ClassicsHeader_srlTextUpdate);
        } else {
            updateTimeFormat = "'最后更新：' M-d HH:mm";
        }
        // Built only after updateTimeFormat is resolved. The quoted part of the pattern is copied
        // literally and M-d HH:mm gives month-day and 24-hour time, so 3 July 14:05 prints as the
        // prefix followed by 7-3 14:05.
        dateFormatter = new SimpleDateFormat(updateTimeFormat, Locale.getDefault());
        todayFormatter = new SimpleDateFormat("'最后更新：' 今天 HH:mm", Locale.getDefault());
        ta.recycle();

        mProgressView.animate().setInterpolator(null);

        if (enableLastTime) {
            updateTextView.setVisibility(VISIBLE);
        } else {
            updateTextView.setVisibility(GONE);
        }
        // In the layout editor the preview shows the refreshing state with the progress image. At
        // runtime the header starts in the pulling state with the progress image hidden.
        mTitleText.setText(isInEditMode() ? refreshingText : pullingText);
        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }

        // For a FragmentActivity that already holds fragments, the header shows the current time
        // and returns before preferences is set, so nothing is stored. Any throwable here is
        // printed and the preference path below runs instead.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (fragmentManager != null && fragmentManager.getFragments().size() > 0) {
                    updateLastUpdate(new Date());
                    return;
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        // With no stored value the current time is used, so the first display for an activity
        // class shows now, and updateLastUpdate then saves it.
        updateLastUpdate(new Date(preferences.getLong(lastUpdateKey, System.currentTimeMillis())));
    }

    /**
     * Records the date, formats it with the today pattern or the full pattern depending on
     * DateUtils.isToday, and shows it. A time earlier today shows only the hour after the fixed
     * word, while yesterday also shows month-day. The value is saved asynchronously with apply,
     * and only when preferences exist and the view is not in edit mode.
     */
    public final void updateLastUpdate(Date date) {
        lastUpdateDate = date;
        String time;
        if (DateUtils.isToday(date.getTime())) {
            time = todayFormatter.format(date);
        } else {
            time = dateFormatter.format(date);
        }
        updateTextView.setText(time);
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None has no break and falls through into PullDownToRefresh. A reset therefore restores
        // the update line, sets the pulling title, shows the arrow and rotates it back to 0.
        switch (newState) {
            case None:
                updateTextView.setVisibility(enableLastTime ? VISIBLE : GONE);
            case PullDownToRefresh:
                mTitleText.setText(pullingText);
                mArrowView.setVisibility(VISIBLE);
                mArrowView.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(releaseText);
                // A 180 degree rotation flips the arrow while release would start a refresh;
                // ReleaseToTwoLevel turns it back to 0.
                mArrowView.animate().rotation(180);
                break;
            case Loading:
                mArrowView.setVisibility(GONE);
                // INVISIBLE keeps the update line's space in the layout during loading. GONE is
                // used only when the line is disabled.
                updateTextView.setVisibility(enableLastTime ? INVISIBLE : GONE);
                mTitleText.setText(loadingText);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryText);
                mArrowView.animate().rotation(0);
                break;
            // Both the released and refreshing states show the refreshing text and hide the arrow.
            // Other states, such as finishing, leave these views unchanged here.
            case RefreshReleased:
            case Refreshing:
                mTitleText.setText(refreshingText);
                mArrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final CommentClassicsHeader setAccentColor(@ColorInt int accentColor) {
        updateTextView.setTextColor(0xcc000000 | accentColor & 0x00ffffff);
        return super.setAccentColor(accentColor);
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(finishText);
            if (lastUpdateDate != null) {
                updateLastUpdate(new Date());
            }
        } else {
            mTitleText.setText(failedText);
        }
        return super.onFinish(layout, success);
    }
}
