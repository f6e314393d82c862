/*
 * Shows the sub-channels of one channel as a three-column grid. initBundle takes the channel code,
 * and initData fetches the channel JSON for it and fills the adapter, while the empty layout
 * reports loading, an empty result or a failure. Tapping a cell opens that channel directly or
 * through a detail page, depending on its type.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SubstationListAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubstationListFragment extends HBaseRecyclerViewFragment {

    /**
     * Set only in initBundle; if the argument is missing, it stays null and the request path
     * contains the text "null".
     */
    public String channelCode;

    @Override
    public final BaseQuickAdapter getRecyclerAdapter() {
        return new SubstationListAdapter();
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        // Three cells per row.
        return new GridLayoutManager(mContext, 3);
    }

    @Override
    public final void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
        }
    }

    @Override
    public final RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Both dp values are converted to pixels for the screen density before the decoration gets
        // them; at density 3, 20dp becomes 60px and 10dp becomes 30px.
        return new GridItemDecoration((int) DeviceUtils.dp2px(mContext, 20), (int) DeviceUtils.dp2px(mContext, 10));
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The whole list comes from one request in initData, with no page parameter.
        setRecylerMode(RecyclerMode.NONE);

        mRoot.setBackgroundColor(mContext.getColor(R.color.login_register_bg));
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Error type 2 stays until the request ends. onNext then sets 4, or 3 when the list is
        // null or empty. A null result leaves 4. onError sets 3.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .getChannelListByJson("https://www.channel-data.example/json/channel/" + channelCode + ".channeljson")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(mContext))
                .subscribe(new Observer<ChannelListResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        // Hidden first so that a response with items shows the grid; the branch
                        // below can still switch to the error view.
                        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (result != null) {
                            List<ChannelBean> channelBeans = result.getList();
                            // An empty list is handled like a missing one, so a channel with no
                            // sub-channels shows the error view instead of a blank grid.
                            if (channelBeans != null && !channelBeans.isEmpty()){
                                // setList replaces the adapter's whole data set.
                                mAdapter.setList(channelBeans);
                            } else {
                                mEmptyLayout.setErrorType(EmptyLayout.LOAD_ERROR);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows the same view as an empty list.
                        mEmptyLayout.setErrorType(EmptyLayout.LOAD_ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding ChannelBean items, which setList above supplies.
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        // Only channel type 5 is opened through openChannel; every other type goes to the detail
        // page, with the bean passed under "channel".
        if (channelBean.getChannelType() == 5) {
            ARouterUtils.openChannel(mContext, channelBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channelBean);
            ARouterUtils.navigate(null, bundle, "/main/SubstationDetailActivity");
        }
    }
}
