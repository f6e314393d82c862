/*
 * Shows text after a vertically centered icon and, at draw time, cuts the text to maxLines with a
 * trailing "...". setTextWithImageSpan builds the content as a two-space string whose first
 * character carries a CenterImageSpan, followed by the caller's text. onDraw checks the current
 * layout, and if the text runs past the last allowed line, it swaps in a shortened copy built in
 * the reused textBuilder before drawing.
 */
package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 类描述: 自定义TextView 用于在文本前显示图标 <br>
 */
public class SpannableTextView extends AppCompatTextView {

    /**
     * Created on the first cut, then cleared and refilled on each later one before being passed to
     * setText.
     */
    public SpannableStringBuilder textBuilder;

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setTextWithImageSpan(CharSequence text, Drawable drawable, int width, int height) {
        // The span sizes and places itself from these bounds, so width and height here become the
        // icon's size in pixels.
        drawable.setBounds(0, 0, width, height);
        CenterImageSpan span =
                new CenterImageSpan(drawable, ImageSpan.ALIGN_CENTER);

        // Only the first space carries the span; the second stays as a plain gap between the icon
        // and the text.
        SpannableString spannableString = new SpannableString("  ");
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setGravity(Gravity.CENTER_VERTICAL);
        // Clearing first makes the two appends replace any earlier content instead of adding to
        // it.
        setText("");
        append(spannableString);
        append(text);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CharSequence text = getText();
        Layout layout = getLayout();
        // Before the first layout pass there is nothing to measure, so drawing goes ahead
        // unchanged.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        // 如果文本行数大于或等于最大行数，就进行处理
        if (layout.getLineCount() >= getMaxLines()) {
            // 获取最大行数的最后一行的右边界
            int lineEnd = layout.getLineVisibleEnd(getMaxLines() - 1);
            // 如果可见的文本大于最大行数的最后一行的右边界，则在最后一行的右边界处加上省略号
            if (text.length() > lineEnd) {
                // text.length() includes the icon and its trailing space, so lineEnd and the cut
                // below are offsets into the whole content.
                if (textBuilder == null) {
                    textBuilder = new SpannableStringBuilder();
                } else {
                    textBuilder.clear();
                }
                // Three characters are dropped to make room for the dots. With lineEnd 30, 27
                // characters remain and "..." follows.
                textBuilder.append(text.subSequence(0, Math.max(0, lineEnd - 3))).append("...");
                // This replaces the text from inside onDraw. If the shortened text, which now ends
                // in "...", still runs past the last line on a later draw, it is cut by three more
                // characters.
                setText(textBuilder);
            }
        }
        super.onDraw(canvas);
    }

}
