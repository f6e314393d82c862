/*
 * Drop-down menu with two search modes, full-text and title, that reports the chosen mode as a
 * boolean through OnMenuClickListener. Both options route to onClick, which maps the clicked view
 * id to true for title search and false for full-text search.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravator.basic.main.R;

public class SearchTypePopMenu extends PopupWindow implements View.OnClickListener {
    public OnMenuClickListener menuClickListener;

    public SearchTypePopMenu(Context context) {
        super();
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets the outside-touch setting dismiss the popup on older
        // platforms.
        setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_search_types, null);
        setContentView(contentView);
        contentView.findViewById(R.id.tv_full_text_search).setOnClickListener(this);
        contentView.findViewById(R.id.tv_title_search).setOnClickListener(this);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_full_text_search) {
            if (null != menuClickListener) {
                // Nothing happens when no listener is set, and the popup is not dismissed here in
                // either case.
                menuClickListener.onTypeClick(false);
            }
        } else if (id == R.id.tv_title_search) {
            if (null != menuClickListener) {
                menuClickListener.onTypeClick(true);
            }
        }
    }


    public interface OnMenuClickListener {
        /**
         * True means title search, false means full-text search.
         */
        void onTypeClick(boolean isTitle);
    }
}
