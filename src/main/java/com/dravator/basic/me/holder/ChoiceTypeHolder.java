/*
 * Binds a ChoiceTypeBean as an option row. The name is colored and a check icon shown only while
 * the bean is selected.
 */
package com.dravator.basic.me.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;

/**
 * The raw Object is cast to ChoiceTypeBean, so other item types throw. With 5 items, position 4
 * equals getItemCount() - 1, so its divider is INVISIBLE and still takes space, while positions 0
 * to 3 show it.
 */
public class ChoiceTypeHolder extends RecyclerViewHolder { public ChoiceTypeHolder(RecyclerView.Adapter adapter) { super(adapter); } @Override public void bindData(XYBaseViewHolder holder, Object o, int position) { ChoiceTypeBean bean = (ChoiceTypeBean)o; TextView tv_choice_name = holder.getTextView(R.id.tv_choice_name); tv_choice_name.setText(bean.getChoiceName()); tv_choice_name.setTextColor(bean.isSelected() ? holder.getContext().getColor(R.color.color_F54E42) : holder.getContext().getColor(R.color.color_22_99)); holder.getView(R.id.iv_checked).setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE); holder.getView(R.id.v_line).setVisibility(position == getAdapter().getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE); } }
