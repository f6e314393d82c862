/*
 * Binds a CollectionMediaBean into a saved-item row, reading the title and creation time through
 * getData(). An edit-mode delete icon is picked by the theme. There is no type tag. Clicks on
 * edit_ll go through a ListClickDispatcher built with this holder, the bean, the position and
 * index 10.
 */
package com.dravator.basic.me.holder;

import app.listener3.ListClickDispatcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionMediaAdapter;

import java.text.SimpleDateFormat;

/**
 * The static onEditClick takes the holder explicitly and forwards to handleEditClick. That method
 * ignores the position and view, and does nothing when the adapter or its deleteListener is null.
 * Only the title is set outside the try, so a failure while formatting the date is printed and the
 * bind still attaches the click dispatcher for this bean and position.
 */
public class CollectionMediaHolder extends RecyclerViewHolder<CollectionMediaAdapter, XYBaseViewHolder, CollectionMediaBean> { private SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日"); public CollectionMediaHolder(CollectionMediaAdapter adapter) { super(adapter); } public static void onEditClick(CollectionMediaHolder holder, CollectionMediaBean bean, int position, View v) { holder.handleEditClick(bean,position,v); } private void handleEditClick(CollectionMediaBean bean, int position, View v) { if (getAdapter() == null) { return; } if (getAdapter().deleteListener != null) { getAdapter().deleteListener.onDelete(bean); } } @Override public void bindData(XYBaseViewHolder holder, CollectionMediaBean bean, int position) { boolean is_edit = getAdapter().editMode; ImageView edit_iv = holder.getImageView(R.id.edit_iv); edit_iv.setVisibility(is_edit ? View.VISIBLE : View.GONE); edit_iv.setImageResource(AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.ic_delete : R.drawable.ic_delete_red); TextView content_tv = holder.itemView.findViewById(R.id.content_tv); content_tv.setText(bean.getData().getTitle()); try { holder.setText(R.id.date_tv, DateUtils.formatNewsTime(bean.getData().getCreatetime(), false)); } catch (Exception e) { e.printStackTrace(); } holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(new ListClickDispatcher(this,bean,position,10)); } }
