/*
 * Binds a channel-header row that shows a list of activity entries in a CarouselView3 carousel and
 * opens an entry's link when it is tapped. bindData reads the entry list from the item, builds one
 * ActivityCountdownAdapter on the first non-empty bind and keeps it in a field, then sets looping,
 * margins and indicators from the list size before handing the adapter to the carousel.
 * handleItemClick is the adapter's click target. bindDataPayloads reruns bindData for the integer
 * payload 20020.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ActivityCountdownAdapter;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.carousel.CarouselView3;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.List;

public class ActivityCountdownPageTurningHolder extends RecyclerViewHolder<ChannelHeaderListAdapter, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Created once on the first non-empty bind and reused afterwards; its click listener keeps the
     * holder passed on that first bind.
     */
    private ActivityCountdownAdapter adapter;

    public ActivityCountdownPageTurningHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns without action when the item is null or its link is null or empty.
     */
    public static void handleItemClick(XYBaseViewHolder holder, ActivityCountdownResult.ActivityBean item, int position) {
        if (item == null) {
            return;
        }
        String link = item.getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Site variant 1 opens the link with a PageInfoBean filled from the item's fields exactly
        // as assigned below; any other site opens it as a plain web URL.
        if (SiteUtil.isSiteVariant1()) {
            PageInfoBean pageInfoBean = new PageInfoBean();
            pageInfoBean.sourceId = item.getContentId();
            pageInfoBean.pageTitle = link;
            pageInfoBean.referUrl = item.getChannelName();
            pageInfoBean.pageUrl = item.getChannelId();
            ARouterUtils.openUrlPage(holder.getContext(), link, pageInfoBean);
        } else {
            ARouterUtils.openWebUrl(holder.getContext(), link);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // Unchecked cast: a non-List value fails here, while elements of another type fail only
        // when the adapter reads them.
        List<ActivityCountdownResult.ActivityBean> activityBeanList = (List<ActivityCountdownResult.ActivityBean>) item.getItemData();
        CarouselView3 carouselView3 = (CarouselView3) holder.findViewById(R.id.cv_countdown_activity);
        // Auto-play is stopped before the empty check, so a null or empty list leaves the carousel
        // stopped with whatever pages it already had.
        carouselView3.stopAutoPlay();
        if (activityBeanList == null || activityBeanList.isEmpty()) {
            return;
        }
        // Later binds skip this block and only replace the adapter's items at setItems below.
        if (adapter == null) {
            adapter = new ActivityCountdownAdapter(R.layout.layout_activity_countdown, activityBeanList);
            adapter.itemClickListener = (bean, index) -> handleItemClick(holder, (ActivityCountdownResult.ActivityBean) bean, index);
        }
        carouselView3.setIndicatorColors(Color.parseColor("#ffdedede"), AppThemeInstance.getInstance().getAppThemeColor());
        int size = activityBeanList.size();
        // Two or more entries loop and show indicators; a single entry turns looping off, sets the
        // bottom margin to 0 and hides the indicators.
        if (size > 1) {
            // Variant 35 moves the indicators by 4 instead of giving the carousel a bottom margin
            // of 10, so it keeps whatever carousel margin a previous bind set.
            if (SiteUtil.isSiteVariant35()) {
                carouselView3.setIndicatorsBottomMargin(4);
            } else {
                carouselView3.setCarouselBottomMargin(10);
            }
            carouselView3.setInfinite(true);
            carouselView3.setIndicatorsVisibility(View.VISIBLE);
        } else {
            carouselView3.setInfinite(false);
            carouselView3.setCarouselBottomMargin(0);
            carouselView3.setIndicatorsVisibility(View.GONE);
        }
        // Items are set again on each bind before the same adapter is passed to setPages.
        adapter.setItems(activityBeanList);
        carouselView3.setPages(adapter);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        // With no payloads, only the base class's handling runs.
        if (payloads.isEmpty()) {
            return;
        }
        // Each 20020 in the list triggers its own rebind, so a duplicate payload rebinds twice;
        // other values are ignored.
        for (Object payload : payloads) {
            // 20020 asks for a full rebind of the countdown carousel
            if (payload instanceof Integer && (int) payload == 20020) {
                bindData(holder, item, position);
            }
        }
    }
}
