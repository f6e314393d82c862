/*
 * Reuses NewsListAdapter's rendering for a related-content list, then strips each bound row down.
 * The subscribe info row is hidden. In the bottom container, only the relation-channel label stays
 * visible, plus the source and time views inside the news-property row. listMode2 decides the item
 * type, and in mode 3 it also adds a post-layout step on the title.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.privacy.DispatchRunnable;

public class NewsRelatedContentAdapter extends NewsListAdapter {
    public NewsRelatedContentAdapter(Context context) {
        super(context);
    }
    /**
     * Modes 1 and 3 let the item's list pattern choose the row type. Any other mode forces type 1.
     */
    public int listMode2 = 1;

    @Override
    public final int getItemType(NewsItemBean bean) {
        // For example, mode 1 with pattern 1 gives type 1, and with pattern 5 gives type 4. Mode 2
        // gives type 1 whatever the pattern.
        if (listMode2 == 1 || listMode2 == 3) {
            if (bean.getMListpattern() == 1) {
                return 1;
            }
            return 4;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(XYBaseViewHolder holder, int position) {
        // The superclass binds first, so the hiding below overrides any visibility it set.
        super.onBindViewHolder(holder, position);
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);

        LinearLayout bottomView = holder.getView(R.id.ll_bottom_container);
        if (bottomView != null && bottomView.getChildCount() > 0) {
            for (int i = 0; i < bottomView.getChildCount(); i++) {
                View flView = bottomView.getChildAt(i);
                // Inside the property row, source and time are left as the superclass set them.
                // Every other child is hidden.
                if (flView.getId() == R.id.ll_news_property) {
                    ViewGroup flLayout = holder.getView(R.id.ll_news_property);
                    if (flLayout != null && flLayout.getChildCount() > 0) {
                        for (int j = 0; j < flLayout.getChildCount(); j++) {
                            View jltView = flLayout.getChildAt(j);
                            if (jltView.getId() == R.id.tv_news_source || jltView.getId() == R.id.tv_news_time) {

                            } else {
                                jltView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Outside the property row, every child except the relation-channel label is
                    // hidden.
                    if (flView.getId() != R.id.tv_relation_channel) {
                        flView.setVisibility(View.GONE);
                    }

                }

            }
        }
        // 标题布局完成后再处理
        if (listMode2 == 3) {
            TextView tvContent = holder.getTextView(R.id.tv_news_title);
            if (tvContent == null) {
                return;
            }
            int finalPosition = position;
            TextView finalTvContent = tvContent;
            // post() runs the runnable after the title view's current layout pass, once its line
            // layout is known. The adapter, the view and the position are handed to
            // DispatchRunnable.
            tvContent.post(new DispatchRunnable(this, finalTvContent, finalPosition, 5));
        }
    }
}
