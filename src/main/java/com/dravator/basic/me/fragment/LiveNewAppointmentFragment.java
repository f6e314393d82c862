/*
 * Lists previews from the new live platform, each with a booking button. When the bundle carries a
 * channel alias, the rows come from that column; otherwise they come from the general list for the
 * bundle's type. Booked ids live in a LocalDataManager that the adapter reads on each bind. A
 * button tap sends a single update request whose type says whether to book or cancel.
 * handleDoAdvance then applies that type to the local store and redraws the row.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.presenter.news.NewLivePlatformPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/** The new live platform's previews, of one column when a channel alias is given, each with its booking button. */
@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveNewAppointWrapper.View {
    public NewLivePlatformPresenter presenter;
    /**
     * Created in getRecyclerAdapter before rows bind; LiveNewAppointAdapter.convert reads it for
     * every item.
     */
    public LocalDataManager appointments;
    private int type;
    /**
     * Taken from the "channel_alias" key; null or empty selects the general list in requestList.
     */
    private String channelCode;
    private List<LiveNewBean> livePreviewList;

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
            channelCode = bundle.getString("channel_alias");
            // When present, these rows are shown at once in initData, before the request's answer
            // arrives.
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        appointments = new LocalDataManager(context);
        LiveNewAppointAdapter liveAdapter = new LiveNewAppointAdapter(this);
        liveAdapter.addChildClickViewIds(R.id.tv_appoint);
        // Only taps on tv_appoint reach onAppointClick.
        liveAdapter.setOnItemChildClickListener((a, v, position) -> onAppointClick(position));
        return liveAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // Always replaced here, even if setPresenter supplied one earlier.
        presenter = new NewLivePlatformPresenter(context, this, this);
        if (livePreviewList != null) {
            adapter.setList(livePreviewList);
        }
        requestList();
    }

    private void requestList() {
        // TextUtils.isEmpty is true for both null and "". The general list sends the page, a size
        // of 10, a constant 1 and the type; the column request sends only the page and the alias.
        if (TextUtils.isEmpty(channelCode)) {
            presenter.requestNewAppointList(pageNum, 10, 1, type);
        } else {
            presenter.requestColumnLiveState1(pageNum, channelCode);
        }
    }

    /** Books a live not yet booked (type 1), else cancels the booking (type 0); both need a signed-in user. */
    public void onAppointClick(int position) {
        if (!ARouterUtils.checkLogin()) {
            return;
        }
        String liveId = ((LiveNewBean) adapter.getItem(position)).getId();
        // A stored id sends 0 and any other id sends 1. For example, an already booked live sends
        // 0, and a handleDoAdvance with type 0 then removes it locally.
        presenter.requestNewAppointUpdate(position, appointments.isAppointed(liveId) ? 0 : 1, liveId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestList();
    }

    /** A row opens its live. */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ARouterUtils.openLiveNew(context, (LiveNewBean) adapter.getItem(position));
    }

    @Override
    public void handleLiveResult(NewsLiveContentResult liveResult) {
        if (liveResult == null) {
            // A null result is treated like a failure.
            showListError();
        } else {
            showListPage(liveResult.getList());
        }
    }

    @Override
    public void handleDoAdvance(int position, int type) {
        String liveId = ((LiveNewBean) adapter.getItem(position)).getId();
        // Only 1 adds the id; any other value removes it. The row is then redrawn so convert
        // re-reads the store.
        if (type == 1) {
            appointments.addAppointment(liveId);
        } else {
            appointments.removeAppointment(liveId);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        this.presenter = (NewLivePlatformPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        // Every failure shows the list error state.
        showListError();
    }

    /** A live's cover, title, start time and its booking button. */
    public static class LiveNewAppointAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
        private final LiveNewAppointmentFragment fragment;

        /**
         * Uses the same row layout as the other live list and keeps the fragment so convert can
         * read its store.
         */
        public LiveNewAppointAdapter(LiveNewAppointmentFragment fragment) {
            super(R.layout.item_live_appointment);
            this.fragment = fragment;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
            ImageLoaderUtils.loadImage(0, getContext(), holder.getView(R.id.iv_cover), item.getCoverImg());
            // Read on every bind, so notifyItemChanged alone refreshes the label and selected
            // state.
            boolean appointed = fragment.appointments.isAppointed(item.getId());
            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getStartTime())
                    .setText(R.id.tv_appoint, appointed ? R.string.live_appointed : R.string.live_appoint);
            holder.getView(R.id.tv_appoint).setSelected(appointed);
        }
    }
}
