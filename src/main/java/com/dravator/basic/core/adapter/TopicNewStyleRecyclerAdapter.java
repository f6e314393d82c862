/*
 * Shows topic news items as cards in a RecyclerView. Each item that has a topic gets a card sized
 * to half the screen width minus 40dp at a 16:9 ratio, plus its topic title. It also gets a
 * selected state that alternates by position and a click handler that forwards to TopicNoPicHolder
 * through the clickContext listener. Both items and clickContext are public fields that callers
 * set.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.FlashHotItemClickListener;
import com.dravator.basic.core.holder.TopicNoPicHolder;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class TopicNewStyleRecyclerAdapter extends RecyclerView.Adapter<TopicNewStyleRecyclerAdapter.ViewHolder> {

    /**
     * Must be set before the list asks for its size, because getItemCount and onBindViewHolder use
     * it without a null check.
     */
    public List<NewsItemBean> items;
    /**
     * Read at click time, not at bind time, so it can be set or replaced after binding. When it is
     * null, taps do nothing.
     */
    public FlashHotItemClickListener clickContext;

    @NonNull
    @Override
    public final TopicNewStyleRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topic_new_style, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull TopicNewStyleRecyclerAdapter.ViewHolder holder, int position) {
        NewsItemBean bean = items.get(position);
        // Items without a topic keep the size left over from the recycled view; text and listener are cleared.
        if (bean.getTopicBean() != null) {
            final NewsTopicBean topicBean = bean.getTopicBean();
            // Even positions (0, 2, 4, ...) are marked selected and odd positions are not.
            boolean isLeft = (position % 2 == 0);
            holder.rootView.setSelected(isLeft);
            // A new listener is made on every bind and captures this row's bean, so a tap reports
            // the item that was bound last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FlashHotItemClickListener flashHotItemClickListener = clickContext;
                    if (flashHotItemClickListener != null) {
                        TopicNoPicHolder.onTopicItemClick(flashHotItemClickListener.holder, flashHotItemClickListener.bean, bean);
                    }
                }
            });

            // Example: on a 1080px-wide screen where dp2px(40) is 120, the width is (1080 - 120) /
            // 2 = 480px.
            int defaultW = (DisplayUtil.getScreenWidth(holder.rootView.getContext()) - DisplayUtil.dp2px(40)) / 2;
            ImageDisplayUtil.getInstance().getClass();
            String specify = "16:9";
            String[] split = specify.split(":");
            ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
            layoutParams.width = defaultW;
            // The height is width * 9 / 16 using integer division, so a width of 480 gives a
            // height of 270.
            layoutParams.height = defaultW * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);
            holder.rootView.setLayoutParams(layoutParams);

            holder.contentView.setText(topicBean.getTitle());
        } else {
            // Clearing the listener stops a recycled view from opening the topic of the item it
            // showed before.
            holder.itemView.setOnClickListener(null);
            holder.contentView.setText(null);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;
        public final RelativeLayout rootView;
        public final TextView contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rootView = itemView.findViewById(R.id.root_view);
            contentView = itemView.findViewById(R.id.tv_content);

        }
    }


    public interface OnItemRootViewClickListener {
    }

}
