/*
 * Binds one paipai row from a NewsItemBean, taking most of its content from the item's MediaBean.
 * It reads the adapter's searchKeyword for the title highlight, and its selected flag and items
 * collection for select mode. Taps on either icon go through onIconClick to the adapter's
 * onItemViewClickListener together with the tapped view and the bound position.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaNewsListAdapter;

/**
 * A paipai (short video) row: cover and title; one not yet published shows the review icon, and
 * in select mode the select icon marks the chosen ones.
 */
public class PaiHolder extends RecyclerViewHolder<MediaNewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public PaiHolder(MediaNewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, NewsItemBean bean, int position) {
        // The media bean may be null. In that case the title falls back to the item's own title,
        // the cover is null so the placeholder shows, and the review icon stays hidden.
        MediaBean media = bean.getMediaBean();
        MediaNewsListAdapter adapter = getAdapter();
        // A search's keyword shows in the theme colour.
        bindHolder.setText(R.id.tv_title, StringUtils.highlightKeyword(bindHolder.itemView.getContext().getColor(R.color.color_theme_red),
                media != null ? media.getTitle() : bean.getTitle(), adapter.searchKeyword));
        bindHolder.setImgView(R.id.iv_img, media != null ? media.getCoverImg_s() : null, R.drawable.vc_default_image_3_4);
        // The review icon shows only when media exists and its state is not 1, so every state
        // other than 1 shows it.
        bindHolder.setVisibility(R.id.iv_pai_edit, media != null && media.getState() != 1 ? View.VISIBLE : View.GONE);
        View select = bindHolder.getView(R.id.iv_pai_select);
        // The adapter's selected flag switches select mode for every row, so toggling it needs a
        // rebind to take effect.
        select.setVisibility(adapter.selected ? View.VISIBLE : View.GONE);
        // A row is marked when the adapter's items collection contains this bean, which is decided
        // by that collection's contains (usually equals).
        select.setSelected(adapter.items.contains(bean));
        // Both icons report to the same listener. The listener tells them apart only by the view
        // it is given.
        bindHolder.setClickListener(R.id.iv_pai_edit, v -> onIconClick(adapter, v, position));
        bindHolder.setClickListener(R.id.iv_pai_select, v -> onIconClick(adapter, v, position));
    }

    private static void onIconClick(MediaNewsListAdapter adapter, View view, int position) {
        if (adapter.onItemViewClickListener != null) {
            adapter.onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) adapter, view, position);
        }
    }
}
