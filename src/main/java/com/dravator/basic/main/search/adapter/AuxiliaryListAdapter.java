/*
 * Binds each keyword suggestion string to a row's name text, with the current keyword highlighted
 * in the theme accent color. The keyword field is read on every bind, so its value when rows are
 * bound decides what gets highlighted.
 */
package com.dravator.basic.main.search.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.main.R;

public class AuxiliaryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String keyword;

    public AuxiliaryListAdapter() {
        super(R.layout.item_auxiliary_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_name);
        CharSequence spannableString = StringUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeAccentColor(), item, keyword);
        tv.setText(spannableString);
    }
}
