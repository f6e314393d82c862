/*
 * Shows each search string as one row of list_item_lj_search_record, with the text in tv_name.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 描述 搜索记录适配器
 */
public class SearchRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Created without data; rows appear once a list is handed to the adapter.
     */
    public SearchRecordsAdapter() {
        super(com.dravator.basic.main.R.layout.list_item_lj_search_record);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, String data) {
        helper.setText(com.dravator.basic.main.R.id.tv_name, data);
    }
}
