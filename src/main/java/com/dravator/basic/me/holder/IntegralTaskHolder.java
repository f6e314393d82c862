package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

/** A daily task row of IntegralAdapter: its name, the points each completion earns, and today's count of the daily cap. */
public class IntegralTaskHolder<T> extends RecyclerViewHolder<IntegralAdapter, XYBaseViewHolder, T> {
    public IntegralTaskHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        IntegralTaskBean bean = (IntegralTaskBean) data;
        holder.getTextView(R.id.tv_name).setText(bean.getName());
        holder.getTextView(R.id.tv_count).setText("+" + bean.getPower());
        holder.getTextView(R.id.tv_progress).setText(bean.getFinishCount() + "/" + bean.getLimit());
    }
}
