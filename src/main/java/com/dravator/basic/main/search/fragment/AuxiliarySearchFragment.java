/*
 * Shows keyword suggestions for the text in its "search_key" argument and hands a tapped
 * suggestion to the host activity. initData requests suggestions on an io thread, fills the
 * AuxiliaryListAdapter on the main thread, and sets the empty layout from the final row count. The
 * same call stores the keyword on the adapter so rows highlight it. A tap forwards the text
 * through OnAuxiliarySearchClickListener via the public activity field, which must be assigned
 * from outside, then clears the list.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ClassifySearchActivity;
import com.dravator.basic.main.search.adapter.AuxiliaryListAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AuxiliarySearchFragment extends HBaseRecyclerViewFragment {
    /**
     * Typed as ClassifySearchActivity but used as OnAuxiliarySearchClickListener, so that class
     * must implement the interface; while this is null, taps made with network available do
     * nothing.
     */
    public ClassifySearchActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        String searchKey = getArguments().getString("search_key");
        // Null or empty keys skip the request and leave the list as it was; the keyword is still
        // stored on the adapter below.
        if (!TextUtils.isEmpty(searchKey)) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            EntrySearchParams searchParams = new EntrySearchParams(searchKey);
            RetrofitManager.getInstance().retrofit.create(MainService.class).requestSearchKeyword(searchParams.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(mContext))
                    .doFinally(() -> {
                        if (mAdapter.getItemCount() == 0) {
                            mEmptyLayout.setErrorType(EmptyLayout.LOAD_ERROR);
                        } else {
                            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        }
                    })
                    .subscribe(new Observer<SearchKeywordResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(SearchKeywordResponse searchKeywordResponse) {
                            // A null or unsuccessful response changes nothing; the row count then
                            // decides the layout in doFinally.
                            if (searchKeywordResponse == null || !searchKeywordResponse.isSuccess()) {
                                return;
                            }
                            List<String> data = searchKeywordResponse.getData();
                            // Null or empty data replaces the list with an empty one, clearing
                            // suggestions from an earlier result.
                            if (data != null && !data.isEmpty()) {
                                ((AuxiliaryListAdapter) mAdapter).setList(data);
                            } else {
                                ((AuxiliaryListAdapter) mAdapter).setList(new ArrayList<>());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        ((AuxiliaryListAdapter) mAdapter).keyword = searchKey;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setRecylerMode(RecyclerMode.NONE);
        mEmptyLayout.setNoDataContent(getString(R.string.error_search_no));
        mEmptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        mRecyclerView.setBackgroundColor(mContext.getColor(R.color.login_register_bg));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // initData casts mAdapter to AuxiliaryListAdapter, so this must keep returning that type.
        return new AuxiliaryListAdapter();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        String text = (String) adapter.getItem(position);
        if (TextUtils.isEmpty(text)) {
            HToast.show("搜索内容不能为空");
            return;
        }
        // Without network the list stays and the empty layout shows NETWORK_ERROR instead.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            OnAuxiliarySearchClickListener activity = this.activity;
            if (activity != null) {
                activity.onAuxiliaryClick(text);
                // The list is emptied 50 ms after the keyword is handed to the activity, not in
                // the same call.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(null);
                    }
                }, 50);
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Receives the suggestion text the user tapped.
     */
    public interface OnAuxiliarySearchClickListener {
        void onAuxiliaryClick(String keyword);
    }
}
