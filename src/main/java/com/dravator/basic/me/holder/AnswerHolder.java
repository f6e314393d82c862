/*
 * Binds an AnswerBean into a list row. An unread marker shows when readState is 0, and the row
 * shows either the text content or a record player with the duration, followed by the formatted
 * creation date. The player's click listener is a ListClickDispatcher built from this holder, the
 * player, the position and index 9. The static onPlayerClick forwards to handlePlayerClick, which
 * passes the player and position to the adapter's onItemViewClickListener when one is set.
 */
package com.dravator.basic.me.holder;

import app.listener3.ListClickDispatcher;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.AnswerAdapter;

/**
 * The text and player views are exclusive. Empty or null content (TextUtils.isEmpty) hides
 * title_tv and shows the player set to the duration, and any other content hides the player. Each
 * bind attaches a new dispatcher that holds the current position, replacing the listener left on a
 * recycled view.
 */
public class AnswerHolder extends RecyclerViewHolder<AnswerAdapter, XYBaseViewHolder, AnswerBean> { public AnswerHolder(AnswerAdapter adapter) { super(adapter); } public static void onPlayerClick(AnswerHolder holder, XYRecordPlayer player, int position, View v) { holder.handlePlayerClick(player,position,v); } private void handlePlayerClick(XYRecordPlayer player, int position, View v) { if (getAdapter().onItemViewClickListener != null) { getAdapter().onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) getAdapter(),player,position); } } @Override public void bindData(XYBaseViewHolder holder, AnswerBean bean, int position) { holder.itemView.findViewById(R.id.readState_iv).setVisibility(bean.getReadState() == 0 ? View.VISIBLE : View.GONE); XYRecordPlayer mr_list_player = (XYRecordPlayer) holder.getView(R.id.rpv_title); View title_tv = holder.getTextView(R.id.title_tv); if (TextUtils.isEmpty(bean.getContent())) { mr_list_player.setData(bean.getDuration()); title_tv.setVisibility(View.GONE); mr_list_player.setVisibility(View.VISIBLE); } else { holder.setText(R.id.title_tv, bean.getContent()); mr_list_player.setVisibility(View.GONE); title_tv.setVisibility(View.VISIBLE); } ListClickDispatcher clickListener = new ListClickDispatcher(this,mr_list_player,position,9);mr_list_player.setOnClickListener(clickListener); holder.setText(R.id.date_tv, DateUtils.formatNewsTime(bean.getCreateTime(), false)); } }
