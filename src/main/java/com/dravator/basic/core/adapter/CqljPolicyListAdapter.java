/*
 * Binds policy items into rows that show the item name as the title and its creation time below.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;

public class CqljPolicyListAdapter extends BaseQuickAdapter<CqljPolicyBean, BaseViewHolder> {

    public CqljPolicyListAdapter() {
        super(R.layout.item_cqlj_policy_list);
    }

    @Override
    public final void convert(BaseViewHolder helper, CqljPolicyBean item) {
        String keyword = null;
        if (TextUtils.isEmpty(keyword)) {
            // Concatenating with "" turns any value into text, so a null name shows as "null"
            // rather than being passed as null.
            helper.setText(R.id.tv_title, "" + item.getName());
        } else {
            int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
            helper.setText(R.id.tv_title, StringUtils.colorize(themeColor, "" + item.getName(), keyword));
        }
        // Same conversion as the title: a null creation time shows as "null".
        helper.setText(R.id.tv_time, "" + item.getCreateTime());
    }
}
