/*
 * Lists lives, each with an appoint button. The rows are either passed in through the bundle or
 * fetched for the bundle's type. Which lives are appointed is kept in a LocalDataManager that the
 * adapter reads on every bind to choose the button's label and selected state. A button tap goes
 * through onAppointClick to one of two presenter requests. The presenter reports back through
 * handleDoAdvance or handleCancelAdvance, which update the local store and redraw that row. A
 * plain row tap opens the news detail.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/** Live previews (type 2) or the user's own appointments, each with its appoint/cancel button. */
@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {
    public LiveAppointmentPresenter presenter;
    /**
     * Created in getRecyclerAdapter, before any row binds, because LiveAppointAdapter.convert
     * reads it for each item.
     */
    public LocalDataManager appointments;
    /**
     * Read from the bundle; Bundle.getInt yields 0 when the key is absent.
     */
    private int type;
    private List<NewsItemBean> livePreviewList;

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
            // When present, these rows are shown at once in initData, before the network list
            // arrives.
            livePreviewList = bundle.getParcelableArrayList("livePreviewList");
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Built here so the store already exists when the adapter returned below first binds rows.
        appointments = new LocalDataManager(context);
        LiveAppointAdapter liveAdapter = new LiveAppointAdapter(this);
        liveAdapter.addChildClickViewIds(R.id.tv_appoint);
        // Only taps on tv_appoint reach onAppointClick; the rest of the row goes to onItemClick.
        liveAdapter.setOnItemChildClickListener((a, v, position) -> onAppointClick(position));
        return liveAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // Always replaced here, even if setPresenter supplied one earlier.
        presenter = new LiveAppointmentPresenter(context, this, this);
        if (livePreviewList != null) {
            adapter.setList(livePreviewList);
        }
        requestList();
    }

    private void requestList() {
        // Sends the base class's pageNum, a page size of 10, a constant 1 and the bundle's type.
        presenter.requestLiveAppoint(pageNum, 10, 1, type);
    }

    /** Appoints a live not yet appointed, else cancels its appointment; both need a signed-in user. */
    public void onAppointClick(int position) {
        if (!ARouterUtils.checkLogin()) {
            return;
        }
        // The row's id is the key for both the local store and the request.
        String liveId = ((NewsItemBean) adapter.getItem(position)).getId();
        // The local store picks the branch: an appointed id goes to requestAppointStatus,
        // otherwise to requestAppointUpdate.
        if (appointments.isAppointed(liveId)) {
            presenter.requestAppointStatus(position, liveId);
        } else {
            presenter.requestAppointUpdate(position, liveId);
        }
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ARouterUtils.openNewsDetail(context, (NewsItemBean) adapter.getItem(position), null);
    }

    @Override
    public void handleLiveResult(NewsContentResult liveResult) {
        // A null result is treated like a failure.
        if (liveResult == null) {
            showListError();
        } else {
            showListPage(liveResult.getList());
        }
    }

    @Override
    public void handleDoAdvance(int position) {
        // The id is stored first so that the redraw's convert reads it as appointed and shows
        // live_appointed with the button selected.
        appointments.addAppointment(((NewsItemBean) adapter.getItem(position)).getId());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void handleCancelAdvance(int position) {
        // Removing the id before the redraw turns the button back to live_appoint and unselected.
        appointments.removeAppointment(((NewsItemBean) adapter.getItem(position)).getId());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
        this.presenter = (LiveAppointmentPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        // Every failure shows the list error state.
        showListError();
    }

    /** A live's cover, title, start time and its appoint button. */
    public static class LiveAppointAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
        private final LiveAppointmentFragment fragment;

        /**
         * Holds the fragment so that convert can read its appointments store on every bind.
         */
        public LiveAppointAdapter(LiveAppointmentFragment fragment) {
            super(R.layout.item_live_appointment);
            this.fragment = fragment;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
            ImageLoaderUtils.loadImage(0, getContext(), holder.getView(R.id.iv_cover), item.getMCoverImg_s());
            // Looked up on every bind, so notifyItemChanged is enough to refresh a row after the
            // store changes.
            boolean appointed = fragment.appointments.isAppointed(item.getId());
            holder.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getPublishTime())
                    .setText(R.id.tv_appoint, appointed ? R.string.live_appointed : R.string.live_appoint);
            // The selected state always matches the label chosen above.
            holder.getView(R.id.tv_appoint).setSelected(appointed);
        }
    }
}
