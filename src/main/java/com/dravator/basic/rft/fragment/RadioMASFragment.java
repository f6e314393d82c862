/*
 * A BaseRecyclerViewFragment page that lists the lives of type getLiveType() through
 * RFTFragment.requestLives, loading on initData and again on each refresh, with load-more turned
 * off. A tap goes through onItemClick and onRadioItemClick to openLive. openLive either opens a
 * web page or builds a NewsItemBean with a RadioTelevisionBean and routes to the news detail.
 * RFTFragment uses openLive as well, and overriding getLiveType changes which type is requested.
 */
package com.dravator.basic.rft.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.MASRadioLiveAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Radio page of the TV and radio group sites: the radio lives in one list; a tap opens the live.
 */
@Route(path = "/rft/RadioMASFragment")
public class RadioMASFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> {

    /**
     * Returns a new adapter on every call.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new MASRadioLiveAdapter();
    }

    /** The lives listed: 2 radio (the TV page lists 1). */
    public int getLiveType() {
        return 2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shows the loading state before the first request.
        emptyLoad.loading();
        // The server returns the whole list in one answer, so there is nothing more to load.
        refreshLayout.setEnableLoadMore(false);
        requestLiveList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base refresh runs first, then the list is asked for again.
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onRadioItemClick(adapter, view, position);
    }

    /** Link type 1 opens the other URL as a web page; any other live opens as a radio detail (content type 23). */
    public static void onRadioItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The context comes from the tapped view; the item is assumed to be an RTFLiveBean.
        openLive(view.getContext(), (RTFLiveBean) adapter.getItem(position), 23);
    }

    /**
     * Static entry point that calls the instance's onItemClick.
     */
    public static void handleItemClick(RadioMASFragment fragment, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        fragment.onItemClick(adapter, view, position);
    }

    /** Opens a live: its other URL for link type 1, else its detail with the given content type (22 TV, 23 radio). */
    public static void openLive(Context context, RTFLiveBean liveBean, int contentType) {
        // Link type 1 opens only the web page; the return skips the detail route.
        if (liveBean.getLinkType() == 1) {
            ARouterUtils.openWebUrl(context, liveBean.getOtherUrl());
            return;
        }
        NewsItemBean newsItemBean = new NewsItemBean();
        // The live's id is used both as the news item id and as the channel id.
        newsItemBean.setId(liveBean.getId());
        newsItemBean.setContentType(contentType);
        RadioTelevisionBean radioTelevisionBean = new RadioTelevisionBean();
        radioTelevisionBean.setChannelId(liveBean.getId());
        radioTelevisionBean.setUrl(liveBean.getUrl());
        radioTelevisionBean.setShareUrl(liveBean.getShareUrl());
        radioTelevisionBean.setChannelName(liveBean.getChannelName());
        newsItemBean.setRadioTelevisionBean(radioTelevisionBean);
        ARouterUtils.openNewsDetail(context, newsItemBean, null);
    }

    /**
     * The list is replaced in full on each answer.
     */
    private void requestLiveList() {
        RFTFragment.requestLives(context, getLiveType()).subscribe(new Observer<LiveListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveListResult result) {
                        // The refresh is finished on success and on error alike.
                        finishRefreshLayout();
                        List<RTFLiveBean> list = result.getList();
                        // A failure, a null list and an empty list all show the no-data string.
                        if (!result.isSuccess() || list == null || list.isEmpty()) {
                            emptyLoad.fail(R.drawable.ic_no_data, getString(R.string.error_nodata));
                        } else {
                            emptyLoad.ok();
                            adapter.setList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefreshLayout();
                        // The error text may be null when the throwable has no message.
                        emptyLoad.fail(R.drawable.ic_no_data, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
