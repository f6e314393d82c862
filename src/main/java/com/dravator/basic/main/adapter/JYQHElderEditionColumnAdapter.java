/*
 * Shows each column string as a cover image only. The image's drawable name is taken from the
 * jyqh_older_column_cover_list string array at the item's index in the data list and is applied
 * through DynamicUtil.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.main.R;

public class JYQHElderEditionColumnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final String[] coverNames;

    public JYQHElderEditionColumnAdapter(Context context) {
        super(R.layout.item_elder_edition_modilar);
        // The cover name array is loaded once in the constructor and must have at least as many
        // entries as the data list.
        coverNames = context.getResources().getStringArray(R.array.jyqh_older_column_cover_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView coverView = helper.getView(R.id.iv_cover);
        // The index is found by searching the data list for the item string, so it uses the first
        // matching entry.
        int index = this.getData().indexOf(item);
        DynamicUtil.setImageResourceByName(coverView, coverNames[index]);
    }
}
