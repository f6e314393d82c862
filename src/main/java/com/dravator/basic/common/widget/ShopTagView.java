/*
 * A LinearLayout that inflates the shop_tag_view layout into itself and exposes its tv_shop_tag
 * text view as a tag label whose text can be read or set.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.common.R;

/**
 *  商品标签
 *
 */
public class ShopTagView extends LinearLayout {
    public final TextView tagTextView;

    public ShopTagView(Context context) {
        this(context, null);
    }

    public ShopTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the lookup searches the children
        // it has just added.
        View shopTag = layoutInflater.inflate(R.layout.shop_tag_view, this, true);
        tagTextView = shopTag.findViewById(R.id.tv_shop_tag);
    }

    public String getTagText() {
        // Returns the displayed text as a String, which is empty if no tag has been set.
        return tagTextView.getText().toString();
    }

    public void setShopTag(String tagText) {
        tagTextView.setText(tagText);
    }

}
