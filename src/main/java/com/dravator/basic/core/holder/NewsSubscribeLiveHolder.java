/*
 * Binds a subscribed media's live-show row from the item's MediaBean. It loads the media's cover,
 * maps the cast state to one of three label strings, and sets the media's name as a link to the
 * media's page. An item that carries no MediaBean leaves the row's views as they are. Taps on the
 * name go through NewsCardClickListener, and onMediaClick is a static handler that opens the media
 * detail.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/** A subscribed media's live show: its cover, the show's state and the media's name, which opens its page. */
public class NewsSubscribeLiveHolder extends NewsNoPicHolder {

    public NewsSubscribeLiveHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContent(XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean media = data.getMediaBean();
        // With no media bean, nothing here is set, so the cover, state and name views are left
        // untouched.
        if (media == null) {
            return;
        }
        holder.setImgView(R.id.iv_news_pic, media.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        TextView state = holder.getViewOrNull(R.id.tv_live_state);
        if (state != null) {
            state.setText(liveStateText(media.getCastState()));
        }
        TextView name = holder.getViewOrNull(R.id.tv_media_name);
        if (name != null) {
            name.setText(media.getMediaName());
            name.setOnClickListener(new NewsCardClickListener(holder, media, 2));
        }
    }

    /** Cast states 0 and 3 are on air, 1, 2 and 5 over, any other one still to come. */
    private static int liveStateText(int castState) {
        // For example, castState 3 gives the on-air label, 5 the finished label, and 4 or -1 the
        // preview label.
        switch (castState) {
            case 0:
            case 3:
                return R.string.news_item_living_coreui;
            case 1:
            case 2:
            case 5:
                return R.string.news_item_live_finished_coreui;
            default:
                return R.string.news_item_live_preview_coreui;
        }
    }

    public static void onMediaClick(XYBaseViewHolder holder, MediaBean bean, View view) {
        // Only the bean's media id picks the page; the holder supplies the context.
        ARouterUtils.openMediaDetail(holder.getContext(), bean.getMediaId(), null, null);
    }
}
