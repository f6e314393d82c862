/*
 * Inflates layout_bottom_title_num_indicator into itself and keeps its number and total text
 * views. setDataList resets the display to 1 over the list size. The colour setters paint either
 * the whole strip or a new solid drawable behind the number.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

import java.util.List;

/** Under the carousel: the current item's number (numTextView) over its count, in the indicator colour. */
public class BottomTitleNumIndicator extends LinearLayout {
    public final TextView numTextView;
    public final TextView totalTextView;

    public BottomTitleNumIndicator(Context context) {
        this(context, null);
    }

    public BottomTitleNumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_title_num_indicator, this, true);
        numTextView = findViewById(R.id.tv_indicator_num);
        totalTextView = findViewById(R.id.tv_indicator_total);
    }

    public void setIndicatorBackground(int color) {
        setBackgroundColor(color);
    }

    public void setIndicatorColor(int color) {
        // A new GradientDrawable is made on each call, replacing any background the layout gave
        // the number view.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        numTextView.setBackground(background);
    }

    public void setDataList(List<String> dataList) {
        // Resets the display to the first item; for example, five strings show 1 and /5.
        numTextView.setText("1");
        totalTextView.setText("/" + dataList.size());
    }
}
