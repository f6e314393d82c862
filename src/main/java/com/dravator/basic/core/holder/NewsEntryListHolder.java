/*
 * Writes two fields of the result into two text views and sets no click listeners; the entry code
 * and URL go in as they come, with no formatting.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsEntryListAdapter;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

/** Entry row of the user's entries: the entry's code and its link. */
public class NewsEntryListHolder extends RecyclerViewHolder<NewsEntryListAdapter, XYBaseViewHolder, CloudEntryDetailResult> {

    public NewsEntryListHolder(NewsEntryListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult item, int position) {
        holder.setText(R.id.tv_title, item.getEntryCode());
        holder.setText(R.id.tv_content, item.getUrl());
    }
}
