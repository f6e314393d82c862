/*
 * Binds one points-detail record to a row: the adapter's generic item is cast to
 * IntegralDetailResponse, and its title, creation time and signed point count go into three text
 * views.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

/** A points-detail row of IntegralAdapter: what the points were for, when, and how many (earned with "+"). */
public class IntegralHolder<T> extends RecyclerViewHolder<IntegralAdapter, XYBaseViewHolder, T> {
    public IntegralHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        // The cast requires the adapter to hand this holder only IntegralDetailResponse items; any
        // other type throws ClassCastException.
        IntegralDetailResponse bean = (IntegralDetailResponse) data;
        holder.getTextView(R.id.tv_title).setText(bean.getTitle());
        holder.getTextView(R.id.tv_time).setText(bean.getCreateTime());
        int integral = bean.getIntegral();
        // Positive counts get a plus sign, so 5 shows "+5". Zero shows "0", and -3 shows "-3" with
        // its own minus sign from valueOf.
        holder.getTextView(R.id.tv_count).setText(integral > 0 ? "+" + integral : String.valueOf(integral));
    }
}
