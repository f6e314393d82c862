/*
 * Comment text view that, like ShrinkTextView, collapses text to the view's max line count with
 * "..." and an expand button, and also shows a small grey timestamp at the end. setTime folds the
 * time into expandLabel and drops both cached spans so they are rebuilt. In collapsed form, the
 * timestamp sits inside the expand button when the text is cut, or is appended on its own
 * otherwise. setExpandText appends it after the full text. Content taps use
 * ShrinkTimerClickListener with action 1 when collapsed and action 0 when expanded.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class ShrinkTimerTextView extends AppCompatTextView {
    /**
     * Set by setCloseText; the expand button re-renders from this value when tapped.
     */
    public String fullText;
    public ContentListener contentListener;
    public SpannableString expandButtonSpan = null;//展开按钮
    public SpannableString timeSpan = null;//时间戳
    public int headContentLength = 0;
    /**
     * Holds the button word followed by timeText, and setTime keeps this form. setCloseText relies
     * on it to style the last timeText.length() characters.
     */
    public String expandLabel = "展开";
    /**
     * Measuring width for buildLayout, padding included. This class never assigns it.
     */
    public int expandableWidth = 0;//可用的全部宽度
    public String timeText = "";//时间戳
    public final int greyColor = Color.parseColor("#999999");

    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getThemeTextColor() {
        if (AppThemeInstance.getInstance().treadAsBlue()) {
            return R.color.color_theme_blue;
        }
        return R.color.color_theme_red;
    }

    public void setExpandText(String text) {
        // TextView's line limit is lifted so the full text is not clipped.
        super.setMaxLines(Integer.MAX_VALUE);

        // Built from the current timeText; setTime clears it so it is rebuilt with the new time.
        if (timeSpan == null) {
            timeSpan = new SpannableString(timeText);
            timeSpan.setSpan(new RelativeSizeSpan(0.7f), 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeSpan.setSpan(new ForegroundColorSpan(greyColor), 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Renders the text argument, not fullText, so the caller decides what is shown.
        SpannableString spanFullText = new SpannableString(text);
        int color = R.color.comment_content_color;

        ButtonSpan span = new ButtonSpan(this.getContext(), new ShrinkTimerClickListener(this, 0), color);
        spanFullText.setSpan(span, 0, spanFullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int resId = getThemeTextColor();
        if (this.headContentLength > 0) {
            // 文本颜色
            spanFullText.setSpan(new ForegroundColorSpan(getResources().getColor(resId)), 0,
                    this.headContentLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        setText(spanFullText);
        // The time span is appended after the content span is set, so the content click span does
        // not cover it.
        append(timeSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCloseText(CharSequence text) {
        if (expandButtonSpan == null) {
            // Built from the current label; setTime clears it so it is rebuilt with the new time.
            expandButtonSpan = new SpannableString(expandLabel);
            int color = AppThemeInstance.getInstance().getThemeColorCode() == 0 ? R.color.color_theme_blue : R.color.color_theme_red;
            ButtonSpan expandButtonSpan1 = new ButtonSpan(this.getContext(), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contentListener != null) {
                        contentListener.onExpandClick();
                    }
                    setExpandText(fullText);
                }
            }, color);
            expandButtonSpan.setSpan(expandButtonSpan1, 0, expandLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Only the time at the end of the label is scaled and greyed. For example, label
            // "展开3h" with timeText "3h" styles offsets 2 to 4 and leaves the word at full size.
            expandButtonSpan.setSpan(new RelativeSizeSpan(0.7f), expandLabel.length() - timeText.length(), expandLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            expandButtonSpan.setSpan(new ForegroundColorSpan(greyColor), expandLabel.length() - timeText.length(), expandLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Unlike in ShrinkTextView, this flag is a plain local because no listener captures it.
        boolean truncated = false;
        fullText = text.toString();
        int maxLines = getMaxLines();

        String workingText = new StringBuilder(fullText).toString();
        if (maxLines != -1) {
            StaticLayout layout = buildLayout(workingText);
            if (layout.getLineCount() > maxLines) {
                // Cuts at the end of the last allowed line and trims, then measures with "..." and
                // the label text, which includes the time.
                workingText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                layout = buildLayout(fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + expandButtonSpan);
                // Each pass drops one character until everything fits in maxLines. The loop stops
                // once workingText is empty.
                while (layout.getLineCount() > maxLines && workingText.length() - 1 != -1) {
                    workingText = workingText.substring(0, workingText.length() - 1);
                    layout = buildLayout(workingText + "..." + expandButtonSpan);
                }
                truncated = true;
                workingText = workingText + "...";
            }
        }

        SpannableString spanFullText = new SpannableString(workingText);
        int color = R.color.comment_content_color;

        ButtonSpan span = new ButtonSpan(this.getContext(), new ShrinkTimerClickListener(this, 1), color);
        spanFullText.setSpan(span, 0, spanFullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int resId = getThemeTextColor();
        if (this.headContentLength > 0) {
            // The head colour is clamped to the possibly shortened text.
            if (this.headContentLength > spanFullText.length()) {
                spanFullText.setSpan(new ForegroundColorSpan(getResources().getColor(resId)), 0, spanFullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanFullText.setSpan(new ForegroundColorSpan(getResources().getColor(resId)), 0, this.headContentLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spanFullText);
        // Only one timestamp shows: inside the button when the text is cut, otherwise as a
        // separate span built fresh here instead of reusing timeSpan.
        if (truncated) {
            append(expandButtonSpan);
        } else {
            //设置时间戳
            SpannableString dateSpan = new SpannableString(timeText);
            dateSpan.setSpan(new RelativeSizeSpan(0.7f), 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dateSpan.setSpan(new ForegroundColorSpan(greyColor), 0, timeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            append(dateSpan);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
    }

    public interface ContentListener {
        void onCollapseClick();

        void onExpandClick();
    }

    public final StaticLayout buildLayout(String text) {
        return new StaticLayout(text, getPaint(), expandableWidth - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                getLineSpacingExtra(), false);
    }

    /**
     * Replaces the time text at the end of expandLabel with the new time.
     */
    public void setTime(String timeText) {
        // Strips the old time off the end of expandLabel and adds the new one. For example, "展开"
        // with old time "" becomes "展开3h", and a later setTime("5h") gives "展开5h".
        this.expandLabel = this.expandLabel.substring(0, this.expandLabel.length() - this.timeText.length()) + timeText;
        this.timeText = timeText;
        // Nulling both spans makes setExpandText and setCloseText rebuild them with the new time.
        this.timeSpan = null;
        this.expandButtonSpan = null;
    }

}
