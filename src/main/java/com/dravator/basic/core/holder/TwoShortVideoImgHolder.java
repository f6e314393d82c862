/*
 * Short-video cover row that extends ShortVideoImgHolder, adding a source name, a duration badge
 * and a play-count label on top of the parent's binding. bindData runs the parent binding first,
 * then fills the source name and duration. The play count comes from setNewsProperties, which
 * reads per-item counts held by the owning adapter and also runs alone when a partial update
 * carries payload 1001. The cover is blurred or plain depending on an app config flag.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.utils.DateUtil;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;
import java.util.Map;

public class TwoShortVideoImgHolder extends ShortVideoImgHolder{

    public TwoShortVideoImgHolder(MultiItemRecyclerAdapter adapter) {
        super(adapter);
    }

    /**
     * Subscribed items use the media name and other items their own source name; an empty value in
     * the branch taken, or a null bean, falls back to Utils.getDefaultSourceName, and a subscribed
     * item never uses its plain source name.
     */
    private String getSourceName(NewsItemBean bean, Context context) {
        if (bean != null) {
            if (bean.isSubscribe()) {
                MediaBean mediaBean = bean.getMediaBean();
                if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getMediaName())) {
                    return mediaBean.getMediaName();

                }
            } else {
                if (!TextUtils.isEmpty(bean.getSourceName())) {
                    return bean.getSourceName();
                }
            }
        }
        return Utils.getDefaultSourceName();
    }

    @Override
    public void loadCoverImage(XYBaseViewHolder holder, NewsItemBean bean) {
        boolean appConfigBoolean = false;
        // Blur applies only when the key exists and is true; a missing key keeps the plain image.
        if (AppConfigHas.hasAppConfig("isShortVideoCoverBlur")) {
            appConfigBoolean = AppConfigBoolean.getAppConfigBoolean("isShortVideoCoverBlur");
        }
        if (appConfigBoolean) {
            holder.setImgBlur(R.id.iv_pic, bean.getMCoverImg_s(), R.drawable.vc_default_image_1_1);
        } else {
            holder.setImgView(R.id.iv_pic, bean.getMCoverImg_s(), R.drawable.vc_default_image_1_1);
        }
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        TextView textView = (TextView) holder.getViewOrNull(R.id.tv_visit);
        NewsPropertiesBean propertiesBean = null;
        // Only ShortVideoFragmentAdapter and NewsRecommendAdapter supply a newsPropertiesMap; with
        // any other adapter propertiesBean stays null and the label is left unchanged.
        MultiItemRecyclerAdapter multiItemRecyclerAdapter = getAdapter();
        if (multiItemRecyclerAdapter instanceof ShortVideoFragmentAdapter) {
            ShortVideoFragmentAdapter shortVideoFragmentAdapter = (ShortVideoFragmentAdapter) multiItemRecyclerAdapter;

            Map<String, NewsPropertiesBean> map = shortVideoFragmentAdapter.newsPropertiesMap;
            // A missing map or entry gets a new bean for the id, so the label is still set from
            // that bean instead of being skipped.
            if (map == null || map.get(bean.getId()) == null) {
                propertiesBean = new NewsPropertiesBean(bean.getId());
            } else {
                propertiesBean = map.get(bean.getId());
            }

        } else if (multiItemRecyclerAdapter instanceof NewsRecommendAdapter) {
            NewsRecommendAdapter newsRecommendAdapter = (NewsRecommendAdapter) multiItemRecyclerAdapter;
            Map<String, NewsPropertiesBean> map = newsRecommendAdapter.newsPropertiesMap;
            if (map == null || map.get(bean.getId()) == null) {
                propertiesBean = new NewsPropertiesBean(bean.getId());
            } else {
                propertiesBean = map.get(bean.getId());
            }
        }

        if (textView != null && propertiesBean != null) {
            int readCount = propertiesBean.getReadCount();
            // Zero reads hides the label; any other count is formatted by StringUtils.formatCount
            // and given a fixed suffix.
            if (readCount == 0) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            } else {
                String readCountStr = StringUtils.formatCount(readCount,"") + "次播放";
                textView.setText(readCountStr);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        final String sourceName = getSourceName(data, holder.getContext());
        holder.setText(R.id.tv_source_name, sourceName);
        // Duration is in milliseconds, taken from the article bean if present, otherwise the media
        // bean; zero or negative hides the badge.
        int duration = 0;
        if (data.getArticleBean() != null) {
            duration = data.getArticleBean().getDuration();
        } else if (data.getMediaBean() != null) {
            duration = data.getMediaBean().getDuration();
        }
        if (0 < duration) {
            holder.setVisibility(R.id.tv_duration, View.VISIBLE);
            // Under a minute shows 00:ss, e.g. 9500 gives secondTime 9 and "00:09"; under an hour
            // shows minutes and seconds, e.g. 125000 gives 2 and 5; longer adds hours, e.g.
            // 3725000 gives 1, 2 and 5, each part passed through DateUtil.padZero.
            int secondTime = (duration % 60000) / 1000;
            String showTimeStr = duration < 60000 ? "00:" + (secondTime < 10 ? "0" : "") + duration / 1000 : duration < 60000 * 60 ? DateUtil.padZero(((duration % (60000 * 60)) / 60000)) + ":" + DateUtil.padZero((duration % 60000) / 1000) : DateUtil.padZero((duration / (60000 * 60))) + ":" + DateUtil.padZero(((duration % (60000 * 60)) / 60000)) + ":" + DateUtil.padZero((duration % 60000) / 1000);
            holder.setText(R.id.tv_duration, showTimeStr);
        } else {
            holder.setVisibility(R.id.tv_duration, View.GONE);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        // After the parent's payload handling, only Integer payloads equal to 1001 refresh the
        // play count, once per occurrence in the list; other payloads change nothing here.
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object object : payloads) {
                if (object instanceof Integer) {
                    int type = (int) object;
                    if (1001 == type) {
                        setNewsProperties(holder, data, position);
                    }
                }
            }
        }
    }

}
