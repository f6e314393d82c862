/*
 * Fills one row of the user's report list from a ShotBean: its title, its formatted creation time
 * and a status badge. The badge's text, colour and background all depend on the bean's state. The
 * holder is typed against BurstListAdapter, receives each item as T and casts it.
 */
package com.dravator.basic.me.shot;

import android.widget.TextView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstListAdapter;

public class MyShotHolder<T> extends RecyclerViewHolder<BurstListAdapter, XYBaseViewHolder, T> {
    public MyShotHolder(BurstListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        // Every item bound here must be a ShotBean; anything else throws a ClassCastException.
        ShotBean bean = (ShotBean) data;
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_date_area, DateUtils.formatNewsTime(bean.getCreatetime(), false));
        TextView tvStatus = holder.getTextView(R.id.tv_status);
        // State 1 reads "pending" in red, 2 reads "approved" in green, and 3 reads "not approved"
        // in grey. Any other value, such as 0 or 4, reads "handled" with the same green colour and
        // background as state 2.
        switch (bean.getState()) {
            case 1:
                tvStatus.setText("待处理");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_e34d4d));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));
                break;
            case 2:
                tvStatus.setText("已通过");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_52b83a));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
                break;
            case 3:
                tvStatus.setText("未通过");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_99));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_notpass));
                break;
            default:
                tvStatus.setText("已处理");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_52b83a));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
                break;
        }

        if (AppThemeInstance.getInstance().isSolemn()) {
            getAdapter().getClass();
        }

    }
}
