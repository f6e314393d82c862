/*
 * Binds a CollectionBean into a saved-item row: a type tag, the title, the formatted date, and a
 * delete icon that is visible only in the adapter's edit mode. The delete icon's image is picked
 * by the theme. A click on edit_ll hands the bean to the adapter's deleteListener.
 */
package com.dravator.basic.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.CollectionAdapter;

import java.text.SimpleDateFormat;

/**
 * Content type 6 gets the topic tag and type 7 the live tag, both in the app theme color, and any
 * other type hides the tag. A failure while formatting createtime is caught and printed, so the
 * bind goes on and the date text is not updated. Each bind sets a new anonymous listener that
 * captures this bind's bean.
 */
public class CollectionHolder extends RecyclerViewHolder<CollectionAdapter, XYBaseViewHolder, CollectionBean> { private SimpleDateFormat sdf_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日"); public CollectionHolder(CollectionAdapter adapter) { super(adapter); } @Override public void bindData(XYBaseViewHolder holder, CollectionBean bean, int position) { boolean is_edit = getAdapter().editMode; TextView tv_tag = holder.getTextView(R.id.tv_tag); if (bean.getContentType() == 6 || bean.getContentType() == 7) { tv_tag.setVisibility(View.VISIBLE); tv_tag.setText(bean.getContentType() == 6 ? "专题" : "直播"); tv_tag.setTextColor(AppThemeInstance.getInstance().getAppThemeColor()); } else { tv_tag.setVisibility(View.GONE); } ImageView edit_iv = holder.getImageView(R.id.edit_iv); edit_iv.setVisibility(is_edit ? View.VISIBLE : View.GONE); edit_iv.setImageResource(AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.ic_delete : R.drawable.ic_delete_red); TextView content_tv = holder.itemView.findViewById(R.id.content_tv); content_tv.setText(bean.getTitle()); try { TextView date_tv = holder.itemView.findViewById(R.id.date_tv); date_tv.setText(DateUtils.formatNewsTime(bean.getCreatetime(),false)); } catch (Exception e) { e.printStackTrace(); } holder.itemView.findViewById(R.id.edit_ll).setOnClickListener(new View.OnClickListener() {
    @Override
    public final void onClick(View v) {
        // The click does nothing when the holder has no adapter.
        if (getAdapter() == null) {
            return;
        }
        // The holder only reports the bean and leaves the removal to the listener.
        if (getAdapter().deleteListener != null) {
            getAdapter().deleteListener.onDelete(bean);
        }
    }
}); } }
