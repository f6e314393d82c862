/*
 * Lists the lives of one type with pull-to-refresh and an EmptyLayout that shows the loading,
 * empty and error states. requestLives is the shared request: the call runs on the io scheduler,
 * results come back on the main thread, and the stream is bound to the context's lifecycle.
 * loadLives, showLives and RadioMASFragment all subscribe to it. Taps reach the static click
 * handlers, which hand the item to RadioMASFragment.openLive with the content type for TV or
 * radio.
 */
package com.dravator.basic.rft.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftLiveAdapter;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** The radio/TV tab of a site without its own variant: the lives of the channel's kind ("type" 1 TV, 2 radio); a tap opens the live. */
@Route(path = "/rft/rftFragment")
public class RFTFragment extends BaseFragment {
    /**
     * Stays 1 when there are no arguments or no "type" key.
     */
    public int type = 1;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyView;
    public RftLiveAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rft;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyView = rootView.findViewById(R.id.empty_view);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_live);
        adapter = new RftLiveAdapter(context);
        adapter.onItemClickListener = new RftItemClickListener(this, type == 2 ? 0 : 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // A pull reloads the same type.
        refreshLayout.setOnRefreshListener(layout -> loadLives());
        emptyView.setOnLayoutClickListener(v -> handleClick(this, v));
        // Shows the loading state until the first answer.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadLives();
    }

    public void loadLives() {
        // The Disposable is not kept; the lifecycle binding in requestLives ends the stream.
        requestLives(context, type).subscribe(new Observer<LiveListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveListResult result) {
                        refreshLayout.finishRefresh();
                        // A failed result is treated like an empty one: null is passed to
                        // replaceData.
                        List<RTFLiveBean> list = result.isSuccess() ? result.getList() : null;
                        adapter.replaceData(list, true);
                        // A null or empty list shows NODATA; any other list hides the layout.
                        emptyView.setErrorType(list == null || list.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marks the refresh as failed and covers the list with the network-error
                        // page.
                        refreshLayout.finishRefresh(false);
                        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The empty page loads again. */
    public static void handleClick(RFTFragment fragment, View view) {
        // Goes back to the loading state before asking again.
        fragment.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.loadLives();
    }

    /** A radio live opens its detail (content type 23, as the broadcast list opens radio). */
    public static void onRadioItemClick(RFTFragment fragment, int position, Object item, View view) {
        // The item is assumed to be an RTFLiveBean; position and view are not used.
        RadioMASFragment.openLive(fragment.context, (RTFLiveBean) item, 23);
    }

    /** A TV live opens its detail (content type 22). */
    public static void onTvItemClick(RFTFragment fragment, int position, Object item, View view) {
        RadioMASFragment.openLive(fragment.context, (RTFLiveBean) item, 22);
    }

    /** The server's lives of one type, on the main thread for as long as the screen lives. */
    public static Observable<LiveListResult> requestLives(Context context, int type) {
        LiveListParams params = new LiveListParams();
        params.setType(type);
        // subscribeOn sends the network call to the io scheduler, and observeOn delivers results
        // on the main thread so observers can touch views directly.
        return RetrofitManager.getInstance().retrofit.create(RTFService.class)
                .requestBroadcastList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<LiveListResult>bindToLifecycle(context));
    }

    /** Lists the server's lives of one type and selects the first; no lives, or a failure, shows the empty state. */
    static void showLives(Context context, int type, EmptyLoad emptyLoad, BaseQuickAdapter adapter, String noData,
                          Consumer<RTFLiveBean> selectFirst) {
        requestLives(context, type).subscribe(new Observer<LiveListResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LiveListResult result) {
                // The list is read before the success check, but it is used only after that check
                // passes.
                List<RTFLiveBean> list = result.getList();
                // A failure, a null list and an empty list all show the same no-data message.
                if (!result.isSuccess() || list == null || list.isEmpty()) {
                    emptyLoad.fail(R.drawable.ic_no_data, noData);
                    return;
                }
                emptyLoad.ok();
                adapter.setList(list);
                // Runs only when the list has at least one element, so list.get(0) cannot go out
                // of range.
                selectFirst.accept(list.get(0));
            }

            @Override
            public void onError(Throwable e) {
                // The message shown may be null when the throwable has none.
                emptyLoad.fail(R.drawable.ic_no_data, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
