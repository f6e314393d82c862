/*
 * Binds a BurstBean into a report row: title, a date-and-area line, and a status label. State 1
 * shows the pending label in blue or red, picked by whether the theme color code is 0. Any other
 * state shows the handled label in the second text color.
 */
package com.dravator.basic.me.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstListAdapter;

/**
 * The date-area line is built only from the parts that are present. With both it reads "<formatted
 * time> <area>", and with time only it is just the time. With area only it is " <area>" with a
 * leading space, and with neither it is empty. Only state 1 counts as pending, so 0, 2 or any
 * other value gets the handled label, with the title in the first text color instead of black.
 */
public class BurstListHolder extends RecyclerViewHolder<BurstListAdapter, XYBaseViewHolder, BurstBean> { public BurstListHolder(BurstListAdapter adapter) { super(adapter); } @Override public void bindData(XYBaseViewHolder holder, BurstBean bean, int position) { Context context = holder.getContext(); if (!TextUtils.isEmpty(bean.getTitle())) { holder.setText(R.id.tv_title,bean.getTitle()); } StringBuffer buffer = new StringBuffer(); if (!TextUtils.isEmpty(bean.getCreatetime())) { buffer.append(DateUtils.formatNewsTime(bean.getCreatetime(),false)); } if (!TextUtils.isEmpty(bean.getArea())) { buffer.append(" "); buffer.append(bean.getArea()); } holder.setText(R.id.tv_date_area,buffer.toString()); TextView state = holder.getTextView(R.id.tv_status); if (bean.getState() != 1) { state.setText("【已处理】"); state.setTextColor(context.getResources().getColor(R.color.theme_second_text_color)); holder.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.theme_first_text_color)); } else { state.setText("【待处理】"); state.setTextColor(AppThemeInstance.getInstance().getThemeColorCode() == 0 ? holder.getContext().getColor(R.color.color_theme_blue) : holder.getContext().getColor(R.color.color_theme_red)); holder.setTextColor(R.id.tv_title,context.getResources().getColor(R.color.theme_black)); } if (AppThemeInstance.getInstance().isSolemn()) { getAdapter().getClass(); } } }
