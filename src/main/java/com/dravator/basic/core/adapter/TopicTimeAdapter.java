/*
 * Extends NewsListAdapter to wrap each news row in a timeline frame. createBaseViewHolder inflates
 * item_topic_time and nests the row layout for the view type inside the frame's parent
 * RelativeLayout. Rows still bind through the parent's convertItem, but their own time labels are
 * hidden, and the frame's tv_time shows the publish time string as it is.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 带时间轴的listitem adapter
 */
public class TopicTimeAdapter extends NewsListAdapter {


    public TopicTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convertItem(XYBaseViewHolder viewHolder, @Nullable NewsItemBean itemBean, int position) {
        // The parent binds first, so both row time views are hidden after it may have set or shown
        // them.
        super.convertItem(viewHolder,itemBean,position);
        View textView  = viewHolder.getView(R.id.tv_news_time);
        if (textView != null){
            textView.setVisibility(View.GONE);
        }

        textView  = viewHolder.getView(R.id.tv_news_time_front);
        if (textView != null){
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void convert(XYBaseViewHolder viewHolder, @Nullable NewsItemBean itemBean) {
        if (itemBean == null) return;
        // The publish time is shown verbatim, without the formatting that DateUtils applies
        // elsewhere.
        if (!TextUtils.isEmpty(itemBean.getPublishTime())){
            viewHolder.getTextView(R.id.tv_time).setText(itemBean.getPublishTime());
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        XYBaseViewHolder xyBaseViewHolder = (XYBaseViewHolder) baseViewHolder;
        NewsItemBean itemBean = (NewsItemBean) obj;
        // tv_time is cleared before the null check, so a recycled frame never keeps a previous
        // row's time.
        xyBaseViewHolder.getTextView(R.id.tv_time).setText("");
        if (itemBean == null) return;
        if (!TextUtils.isEmpty(itemBean.getPublishTime())){
            xyBaseViewHolder.getTextView(R.id.tv_time).setText((itemBean).getPublishTime());
        }
    }

    @Override
    public final BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        ConstraintLayout constraintLayout = (ConstraintLayout) AdapterUtilsKt.getItemView(viewGroup, R.layout.item_topic_time);
        // The view type i is passed to getItemView as a layout resource, so in this adapter every
        // view type must be a layout id.
        View view = AdapterUtilsKt.getItemView(viewGroup, i);
        RelativeLayout relativeLayout = (RelativeLayout)constraintLayout.findViewById(R.id.parent);
        relativeLayout.addView(view);
        // The holder wraps the outer frame, so lookups through it find ids in both the frame and
        // the nested row.
        return super.createBaseViewHolder(constraintLayout);
    }
}
