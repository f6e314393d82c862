/*
 * Binds a card that shows a logo and a ViewFlipper of rotating item titles. Clicking a title opens
 * that item's detail, and clicking the card opens the card's list. Each link goes either to an
 * in-app route or to a web page, chosen by ConfigUtils.isCircleMiniApp().
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.CityInfoPortBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CityInfoPortHolder extends NewsCardViewHolder {

    private List<CityInfoPortBean> contentList = new ArrayList<>();
    private ViewFlipper notice_vf;

    public CityInfoPortHolder(NewsListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The base card binding always runs; everything after it applies only to content type 20.
        super.bindData(holder, bean, position);
        if (bean == null || bean.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = bean.getStyleCardBean();

        //logo
        ImageView mPostLogo = holder.findViewById(R.id.iv_news_pic);
        // The logo loads into the image view, with the post placeholder shown meanwhile.
        SingleConfig.ConfigBuilder builder = ImageLoader.with(mPostLogo.getContext());
        builder.placeHolderResId = R.mipmap.ic_post;
        builder.url = styleCardBean.getLogo();
        builder.into(mPostLogo);

        notice_vf = holder.findViewById(R.id.homepage_notice_vf);
        contentList = styleCardBean.getCityInfoPortBeans();
        if (notice_vf != null) {
            // The flipper is cleared first because this view is reused across binds; otherwise
            // titles from earlier cards would pile up.
            notice_vf.removeAllViews();
        }
        if (contentList != null && !contentList.isEmpty()) {
            // One item_flash view is inflated per non-null entry, so the flipper can hold fewer
            // children than the list has entries.
            for (int i = 0; i < contentList.size(); i++) {
                CityInfoPortBean item = contentList.get(i);
                if (item != null) {
                    View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText(item.getTitle());
                    // Each title view captures its own item, so a click opens the entry currently
                    // shown.
                    view.setOnClickListener(v -> onPortItemClick(item, v));
                    notice_vf.addView(view);
                }
            }
        }
        notice_vf.startFlipping();

        holder.findViewById(R.id.ll_container).setOnClickListener(v -> onCardClick(styleCardBean, v));
    }

    /**
     * Builds the detail link from the item's id and type. In mini-app mode it opens a route by
     * URL; otherwise it opens a web page through openWebPage with fixed arguments.
     */
    public static void onPortItemClick(CityInfoPortBean bean, View view) {
        Context mContext = view.getContext();
        String id = bean.getId();
        int type = bean.getType();

        if (ConfigUtils.isCircleMiniApp()) {
            String url = "MediaConvergenceXinhua-Circle#/pages/postDetail/postDetail?id="
                    + id + "&hideTopView=1&showstatusbar=0";
            ARouterUtils.openWebUrl(mContext, url);
        } else {
            String url = "https://www.news-portal.example/statics/h5-smart-information/index.html#/?showOutlinkMenu=0&showStatusBar=1&hideTopView=1&detailType=" + type + "&detailId=" + id;
            ARouterUtils.openWebPage(mContext, 18, url, null, true, true);
        }
    }

    /**
     * Opens the post list for the whole card; only the web-page link carries the card's id.
     */
    public static void onCardClick(StyleCardBean styleCardBean, View view) {
        Context mContext = view.getContext();
        String id = styleCardBean.getId();

        if (ConfigUtils.isCircleMiniApp()) {
            String url = "MediaConvergenceXinhua-Circle#/pages/circleList/circleList?hideTopView=1&showstatusbar=0";
            ARouterUtils.openWebUrl(mContext, url);
        } else {
            String url = "https://www.news-portal.example/statics/h5-smart-information/index.html#/?showOutlinkMenu=0&showStatusBar=1&hideTopView=1&toPostList=1&styleCardId=" + id;
            ARouterUtils.openWebPage(mContext, 18, url, null, true, true);
        }
    }
}
