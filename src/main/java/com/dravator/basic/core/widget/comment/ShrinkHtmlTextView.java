/*
 * Renders HTML comment text either in full or cut to the view's max line count, ending in "..."
 * and a clickable 展开 button. setCollapsedText keeps the raw HTML in fullText and measures the
 * parsed text with StaticLayout at the width given through setupExpandableWidth. It then trims
 * characters until the text, the ellipsis and the button fit. Tapping the button runs
 * onExpandClick, which lifts the line limit and re-renders fullText through setExpandedText. Both
 * render paths call applySpans, which greys a head prefix and routes a tap anywhere on the content
 * to ContentListener.onCollapseClick through ShrinkHtmlClickListener action 1.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * @Description: 评论折叠 文本带html、链接支持的类
 */

public class ShrinkHtmlTextView extends AppCompatTextView {
    /**
     * Holds the raw HTML of the last text set. onExpandClick re-parses it, so it must stay the
     * unparsed source, not the trimmed display text.
     */
    public String fullText;
    public ContentListener contentListener;
    /**
     * Built on the first setCollapsedText call and reused afterwards, so its colour reflects the
     * theme at that first call.
     */
    public SpannableString expandButtonSpan = null;
    /**
     * Number of leading characters that applySpans greys; 0 turns the grey span off.
     */
    public int headContentLength = 0;
    public final String expandLabel = "展开";
    /**
     * View width in pixels used for measuring. While it is 0, setCollapsedText skips truncation
     * and shows the whole text.
     */
    public int expandableWidth = 0;

    public interface ContentListener {
        void onCollapseClick();
    }

    public ShrinkHtmlTextView(Context context) {
        super(context);
    }


    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpandedText(String text) {
        fullText = text;

        if (TextUtils.isEmpty(text)) {
            text = "";
        } else if (text.contains("text-align: right")) {
            text = text.replace("text-align: right", "text-align: end");
        }
        SpannableStringBuilder finalText = new SpannableStringBuilder(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));

        // 去掉全文末尾空行
        while (finalText.length() > 0 &&
                finalText.charAt(finalText.length() - 1) == '\n') {
            // A text made only of newlines shrinks to empty here rather than failing.
            finalText.delete(finalText.length() - 1, finalText.length());
        }

        // 应用span
        applySpans(finalText);
        setText(finalText);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCollapsedText(String shrinkText) {
        if (expandButtonSpan == null) {
            expandButtonSpan = new SpannableString(expandLabel);
            int color = AppThemeInstance.getInstance().getThemeColorCode() == 0 ? R.color.color_theme_blue : R.color.color_theme_red;
            // Action 0 makes a tap on the button call onExpandClick.
            ButtonSpan expandButtonSpan1 = new ButtonSpan(getContext(), new ShrinkHtmlClickListener(this, 0), color);
            expandButtonSpan.setSpan(expandButtonSpan1, 0, expandLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        fullText = shrinkText;
        // Empty input clears the view before any measuring, while fullText still records the empty
        // value.
        if (TextUtils.isEmpty(shrinkText)){
            setText("");
            return;
        }

        int maxLines = getMaxLines();
        if (TextUtils.isEmpty(shrinkText)) {
            shrinkText = "";
        } else if (shrinkText.contains("text-align: right")) {
            shrinkText = shrinkText.replace("text-align: right", "text-align: end");
        }
        Spanned htmlText = Html.fromHtml(shrinkText, Html.FROM_HTML_MODE_LEGACY);

        boolean needShowExpandButton = false;
        CharSequence finalText = htmlText;

        // Measuring only happens when there is a line limit (getMaxLines is not -1) and a width
        // set through setupExpandableWidth. Otherwise the whole parsed text is shown.
        if (maxLines != -1 && expandableWidth > 0) {
            // 计算htmlText本身的行数
            StaticLayout originalLayout = buildLayout(htmlText);
            int actualLines = originalLayout.getLineCount();

            if (actualLines > maxLines) {
                needShowExpandButton = true;

                // 计算maxLines行的字符范围
                int endOffset = Math.min(originalLayout.getLineEnd(maxLines - 1), htmlText.length());
                finalText = htmlText.subSequence(0, endOffset);

                // 添加省略号
                SpannableStringBuilder tempBuilder = new SpannableStringBuilder(finalText)
                        .append("...")
                        .append(expandButtonSpan);
                StaticLayout tempLayout = buildLayout(tempBuilder);
                int tempLines = tempLayout.getLineCount();

                // 处理有展开按钮的情况
                while (tempLines > maxLines && finalText.length() > 0) {
                    finalText = finalText.subSequence(0, finalText.length() - 1);
                    tempBuilder = new SpannableStringBuilder(finalText)
                            .append("...")
                            .append(expandButtonSpan);
                    tempLayout = buildLayout(tempBuilder);
                    tempLines = tempLayout.getLineCount();
                }
            }
        }

        // 去掉末尾空行
        SpannableStringBuilder finalBuilder = new SpannableStringBuilder(finalText);
        while (finalBuilder.length() > 0 &&
                finalBuilder.charAt(finalBuilder.length() - 1) == '\n') {
            finalBuilder.delete(finalBuilder.length() - 1, finalBuilder.length());
        }

        if (needShowExpandButton) {
            finalBuilder.append("...");
        }

        // 应用span
        applySpans(finalBuilder);

        // The button is appended after applySpans, so the content-wide click span does not cover
        // it and the button's own span handles the tap.
        setText(finalBuilder);
        if (needShowExpandButton) {
            append(expandButtonSpan);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Greys the first headContentLength characters, clamped to the builder's length. It then lays
     * a ButtonSpan with ShrinkHtmlClickListener action 1 over the whole builder, so any tap on the
     * content reports onCollapseClick.
     */
    public final void applySpans(SpannableStringBuilder builder) {
        // 高亮颜色span
        int expandButtonColor = Color.parseColor("#999999");
        if (this.headContentLength > 0) {
            builder.setSpan(new ForegroundColorSpan(expandButtonColor), 0,
                    Math.min(this.headContentLength, builder.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 内容点击span
        int color = R.color.comment_content_color;
        builder.setSpan(new ButtonSpan(getContext(), new ShrinkHtmlClickListener(this, 1), color),
                0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public final void onExpandClick(View view) {
        // The TextView line limit is raised first; otherwise the full text would still be clipped
        // to the collapsed line count.
        super.setMaxLines(Integer.MAX_VALUE);
        setExpandedText(fullText);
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

    public void setupExpandableWidth(int width) {
        expandableWidth = width;
    }

    public final StaticLayout buildLayout(Spanned text) {
        // Padding is subtracted so that wrapping matches the text area. A non-positive result
        // falls back to 1000, so StaticLayout always gets a positive width.
        int availableWidth = expandableWidth - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            availableWidth = 1000;
        }
        return new StaticLayout(text, getPaint(), availableWidth,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                getLineSpacingExtra(), false);
    }


}
