/*
 * Shows a pull-to-refresh list of live channels and opens the tapped channel. Loading starts from
 * onLazyLoadResume or a refresh; initLiveList builds the presenter on first use and requests the
 * list for the current type, and the presenter answers through handleLiveListResult or
 * handleError, both of which end the refresh and update the empty or loading view. Channel stay
 * time is reported on resume and pause when a channel is set, and a RefreshEvent scrolls to the
 * top and refreshes only while this page is on screen.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.BroadcastListAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 直播频道列表
 */
@Route(path = "/rft/RtfBroadcastFragment")
public class RtfBroadcastFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements RtfListWrapper.View {

    /**
     * Channel passed in the arguments; when null, no stay-time statistics are sent.
     */
    public ChannelBean mChannel;
    /**
     * List type sent with each request, 2 unless the arguments give another; it also decides the
     * content type used when opening an item.
     */
    int type = 2;
    /**
     * Created lazily by initLiveList or set through setPresenter, and released in onDestroy.
     */
    private RtfListWrapper.Presenter presenter;
    public long enterTime;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The bundle is read without a null check, so this relies on arguments being present.
        mChannel = bundle.getParcelable("channel");
        type = bundle.getInt("type", type);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shows the loading state until the first result or error arrives, and turns off load-more
        // so the whole list comes from one request.
        emptyLoad.loading();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundColor(context.getColor(R.color.color_bg_f6_1d1d1e));
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent gaps of the size_12 dimension before the first item, between items and after
        // the last one.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.sizeResId(R.dimen.size_12);
        builder.colorResId(R.color.transparent);
        builder.showLastDivider();
        builder.showFirstDivider();
        return builder.build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new BroadcastListAdapter();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        initLiveList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        RTFLiveBean liveBean = (RTFLiveBean) adapter.getItem(position);
        // linkType 1 items open their otherUrl in a web page whose title is taken from the HTML;
        // all other items open as news detail.
        if(liveBean.getLinkType() == 1){
            com.huawei.hms.adapter.Routes.build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, liveBean.getTitle(), liveBean.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setId(liveBean.getId());
            // The content type follows the list type: type 1 gives 22, and the default 2, or any
            // other value, gives 23.
            newsItemBean.setContentType(type == 1 ? 22 : 23);
            RadioTelevisionBean radioTelevisionBean = new RadioTelevisionBean();
            radioTelevisionBean.setChannelId(liveBean.getId());
            radioTelevisionBean.setUrl(liveBean.getUrl());
            radioTelevisionBean.setShareUrl(liveBean.getShareUrl());
            radioTelevisionBean.setChannelName(liveBean.getChannelName());
            newsItemBean.setRadioTelevisionBean(radioTelevisionBean);
            ARouterUtils.openNewsDetail(context, newsItemBean, null);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event){
        // Ignored while this fragment is hidden or not the user-visible page.
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            // With a parent, that parent must also be user-visible, so a tab inside a hidden
            // parent does not refresh; without a parent the check on this fragment alone is
            // enough.
            if(parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            } else if (parentFragment == null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        initLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        statisticTMStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        statisticTMEnd();
    }

    /**
     * Paired with statisticTMEnd through onResume and onPause; both are skipped when there is no
     * channel, so each start has a matching end for the same channel name.
     */
    private void statisticTMStart() {
        if (mChannel != null) {
            enterTime = System.currentTimeMillis();
            // 进入频道时埋点
            AppStatisticUtils.getInstance().channelStayDuration(true, mChannel.getName());
        }
    }

    private void statisticTMEnd() {
        if (mChannel != null) {
            AppStatisticUtils.getInstance().channelStayDuration(false, mChannel.getName());
        }
    }

    @Override
    public void onDestroy() {
        // Guarded so that destroying a fragment that is not registered leaves the event bus
        // untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Releases the presenter after the base teardown and drops the reference, so a later
        // initLiveList would build a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        // ok() clears the loading state first; a null or empty list then switches to the no-data
        // view instead of filling the adapter.
        emptyLoad.ok();
        List<RTFLiveBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            emptyLoad.fail(R.drawable.ic_no_data, getResources().getString(R.string.error_nodata));
        } else {
            ((BroadcastListAdapter) adapter).setList(list);
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean collection, String ename, int errorCode, String emsg) {
        refreshLayout.finishRefresh();
        // The presenter's error message is shown in the empty view; the items already in the list
        // are not cleared.
        emptyLoad.fail(R.drawable.ic_no_data, emsg);
    }

    private void initLiveList() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        // A new params object is built per request, carrying only the type.
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setType(type);
        presenter.loadLiveListPage(liveListParams);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {

    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {

    }

    @Override
    public void handleEPGResult(EPGResult result) {

    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {

    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {

    }

    @Override
    public void handleChannelNewsList(Map params, List list) {

    }
}
