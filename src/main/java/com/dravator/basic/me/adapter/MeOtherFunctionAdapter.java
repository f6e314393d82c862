package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

/**
 * Rows of the "other functions" list of the personal page: an icon and its label.
 */
public class MeOtherFunctionAdapter extends BaseRecyclerAdapter<MeItemBean, XYBaseViewHolder> {
    public MeOtherFunctionAdapter(Context context, List<MeItemBean> data) {
        super(context, data);
    }

    @Override
    public final int resolveItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_me_other_function;
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, MeItemBean item, int position) {
        holder.getTextView(R.id.tv_item_txt).setText(item.getItem_txt());
        // An entry without an icon resource (0) shows no icon.
        holder.getImageView(R.id.iv_item_pic).setImageResource(item.getItem_pic());
    }
}
