/*
 * Shows plain text either expanded or cut to the view's max line count, ending in "..." and a
 * clickable 展开 button. setCloseText stores the text in fullText and measures it with StaticLayout
 * at expandableWidth minus padding. It then drops characters until the text, the ellipsis and the
 * button fit. The button's listener reports onExpandClick and re-renders fullText through
 * setExpandText, which lifts the line limit. In both states, a leading headContentLength run is
 * coloured with the theme colour, and the content carries its own click span.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.listeners.ViewClickDispatcher;

/**
 * @Description: 文本折叠的类
 */

public class ShrinkTextView extends AppCompatTextView {
    /**
     * Last text passed to setCloseText, or to setExpandText when non-empty. The expand button
     * re-renders from this value at click time.
     */
    public String fullText;
    public ContentListener contentListener;
    public SpannableString expandButtonSpan = null;
    public int headContentLength = 0;
    public final String expandLabel = "展开";
    /**
     * Colour resource passed to the content ButtonSpan; change it through setContentColor before
     * rendering.
     */
    public int contentColor = R.color.theme_black;//内容文字颜色
    /**
     * Measuring width for buildLayout. This class never assigns it, so callers set the public
     * field before calling setCloseText.
     */
    public int expandableWidth = 0;

    public interface ContentListener {
        void onCollapseClick();

        void onExpandClick();

        void onContentClick();
    }

    public ShrinkTextView(Context context) {
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setExpandText(CharSequence text) {
        // The line limit is lifted first so that TextView does not clip the expanded text.
        super.setMaxLines(Integer.MAX_VALUE);

        // Empty input keeps the previous fullText, so calling with empty text re-shows the last
        // text.
        if (!TextUtils.isEmpty(text)) {
            fullText = text.toString();
        }
        SpannableString spanFullText = new SpannableString(fullText);
        int color = contentColor;
        // Content taps go through ViewClickDispatcher with code 22 and this view.
        ButtonSpan span = new ButtonSpan(this.getContext(), new ViewClickDispatcher(22, ShrinkTextView.this), color);
        spanFullText.setSpan(span, 0, spanFullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int resId = getThemeTextColor();
        if (this.headContentLength > 0) {
            // 文本颜色
            spanFullText.setSpan(new ForegroundColorSpan(getResources().getColor(resId)), 0, this.headContentLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        setText(spanFullText);
        setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setCloseText(CharSequence text) {
        if (text == null) {
            text = "";
        }
        if (expandButtonSpan == null) {
            expandButtonSpan = new SpannableString(expandLabel);
            int color = getThemeTextColor();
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
        }
        // The flag is a holder because the content listener below captures it, and Java lets
        // anonymous classes capture only effectively final locals. That listener resets the flag
        // on tap.
        final AtomicBoolean truncated = new AtomicBoolean(false);
        fullText = text.toString();
        int maxLines = getMaxLines();

        String workingText = new StringBuilder(fullText).toString();
        if (maxLines != -1) {
            StaticLayout layout = buildLayout(workingText);
            if (layout.getLineCount() > maxLines) {
                // Keeps the text up to the end of the last allowed line, trimmed. For example,
                // maxLines 2 on a 4-line layout cuts at getLineEnd(1).
                workingText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // Concatenating the SpannableString yields its plain label, so the button's
                // characters are measured together with the text.
                layout = buildLayout(fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + expandButtonSpan);
                // Each pass removes one character until the text, "..." and the label fit. The
                // length check stops the loop once workingText is empty.
                while (layout.getLineCount() > maxLines && workingText.length() - 1 != -1) {
                    workingText = workingText.substring(0, workingText.length() - 1);
                    layout = buildLayout(workingText + "..." + expandButtonSpan);
                }
                truncated.set(true);
                workingText = workingText + "...";
            }
        }

        SpannableString spanFullText = new SpannableString(workingText);
        int color = contentColor;

        ButtonSpan span = new ButtonSpan(this.getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                truncated.set(false);
                if (contentListener != null) {
                    contentListener.onCollapseClick();
                }
            }
        }, color);
        spanFullText.setSpan(span, 0, spanFullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int resId = getThemeTextColor();
        // The head colour is clamped so it never runs past a shortened text.
        if (this.headContentLength > 0) {
            if (this.headContentLength > spanFullText.length()) {
                spanFullText.setSpan(new ForegroundColorSpan(getResources().getColor(resId)), 0, spanFullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanFullText.setSpan(new ForegroundColorSpan(getResources().getColor(resId)), 0, this.headContentLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        // The button is appended after the content span is set, so a tap on it reaches only the
        // button's own listener.
        setText(spanFullText);
        if (truncated.get()) {
            append(expandButtonSpan);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Picks the blue or red colour resource from the theme singleton's treadAsBlue flag.
     */
    private int getThemeTextColor(){
        int resId;
        boolean treadAsBlue = AppThemeInstance.getInstance().treadAsBlue();
        if (treadAsBlue) {
            resId = R.color.color_theme_blue;
        } else {
            resId = R.color.color_theme_red;
        }
        return resId;
    }

    public void setContentColor(int val) {
        contentColor = val;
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

    public final StaticLayout buildLayout(String text) {
        return new StaticLayout(text, getPaint(), expandableWidth - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                getLineSpacingExtra(), false);
    }


}
