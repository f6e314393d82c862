/*
 * Shows account detail entries in one layout. convertItem writes the creation time and info text,
 * then turns the amount into plain decimal text and prefixes it with "+" when flow is 1 and "-"
 * for any other flow value.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.AccountDetailBean;
import com.dravator.basic.me.R;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BeansDetailAdapter extends BaseRecyclerAdapter<AccountDetailBean, XYBaseViewHolder>  {
    public BeansDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public final int resolveItemViewType(int viewType) {
        return 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.layout_item_beans_detail;
    }

    @Override
    public final void convertItem(XYBaseViewHolder xyBaseViewHolder, AccountDetailBean item, int itemsPosition) {
        TextView mTvIntro = xyBaseViewHolder.getTextView(R.id.tv_intro);
        TextView mTvTime = xyBaseViewHolder.getTextView(R.id.tv_time);
        TextView mTvCount = xyBaseViewHolder.getTextView(R.id.tv_count);
        mTvTime.setText(item.getCreateTime());
        mTvIntro.setText(item.getInfo() );
        // The decimal is built from the value's text form. stripTrailingZeros then drops extra
        // zeros, and toPlainString avoids exponent notation, so 3.50 prints as 3.5 and 100 prints
        // as 100 rather than 1E+2.
        BigDecimal decimal = new BigDecimal(String.valueOf(item.getAmount()));
        // a zero amount is printed as plain "0" whatever its scale
        String amount = (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
                .toPlainString();
        // The prefix depends only on flow, and the amount's own sign stays in its text.
        if (item.getFlow() == 1) {
            mTvCount.setText("+" + amount);
        } else {
            mTvCount.setText("-" + amount);
        }
    }
}
