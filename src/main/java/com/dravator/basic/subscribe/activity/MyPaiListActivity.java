/*
 * Lists the posts of one of the user's media accounts and opens a tapped post full screen in
 * MediaShortVideoListActivity. initData starts loading with an empty mediaId and page 1. Choosing
 * an account in the popup sets mediaId, resets pageNo and reloads, and handlePaiList replaces the
 * list while pageNo is 1. A tap hands the whole list to NewsListParcel, together with page,
 * position, type 209 and mediaId. The full-screen pager then starts at that row and pages on from
 * the same account.
 */
package com.dravator.basic.subscribe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaNewsListAdapter;
import com.dravator.basic.subscribe.widget.ChangeMediaPaiPopWindow;

/**
 * 我的拍拍: the PaiPai posts published as one of the user's accounts, the user's own first; the
 * right button switches the account.
 */
@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity<PaiListPresenter> implements PaiListWrapper.View {
    public PaiListPresenter presenter;
    public MediaNewsListAdapter adapter;
    /**
     * Empty until an account is chosen, and sent as it is on the first load.
     */
    public String mediaId = "";
    /**
     * Passed on as page_num, so the full-screen load-more asks for pageNo + 1.
     */
    public int pageNo = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_my_pai_list;
    }

    @Override
    public void initData() {
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        TextView rightBtn = rootView.findViewById(R.id.right_btn);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        titleTv.setText(R.string.my_pai_list_title);
        // Index 0 goes to onFirstViewClick (back), 1 to onSecondViewClick (account picker).
        leftBtn.setOnClickListener(new MyPaiListClickListener(this, 0));
        rightBtn.setOnClickListener(new MyPaiListClickListener(this, 1));
        adapter = new MediaNewsListAdapter(this);
        // 209 is the same code that openPost sends as type.
        adapter.listPatternCode = 209;
        adapter.onItemClickListener = (position, item, view) -> openPost(position);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new PaiListPresenter(this, this);
        // The first load runs as soon as the views and the presenter exist.
        loadPosts();
    }

    public void loadPosts() {
        GetMyPaipaiParams params = new GetMyPaipaiParams();
        params.setMediaId(mediaId);
        params.setPageNum(pageNo);
        presenter.getMyPaipai(params);
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {
        this.presenter = (PaiListPresenter) presenter;
    }

    /**
     * A failed load leaves the list as it was and shows no message.
     */
    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
    }

    /** A post opens full screen among the list's posts, as in the PaiPai list; more come from the same account(s). */
    public void openPost(int position) {
        // A second tap inside the guard window is dropped, so one post does not open twice.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // Must come before startAction, because the target reads these items in its initData.
        NewsListParcel.INSTANCE.setItems(adapter.getData());
        Bundle bundle = new Bundle();
        bundle.putInt("page_num", pageNo);
        bundle.putInt("mPosition", position);
        // Type 209 makes the target page by mediaId instead of loading all posts.
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        MediaShortVideoListActivity.startAction(this, bundle);
    }

    /** Page 1 replaces the list, later pages are appended. */
    @Override
    public void handlePaiList(NewsContentResult result) {
        adapter.replaceData(result.getList(), pageNo == 1);
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse result) {
    }

    public static void onFirstViewClick(MyPaiListActivity activity, View view) {
        activity.finish();
    }

    /** Opens the account picker under the button. */
    public static void onSecondViewClick(MyPaiListActivity activity, View view) {
        // A signed-out user gets no popup, and the tap does nothing.
        if (!UserCache.getInstance().isLogin()) {
            return;
        }
        new ChangeMediaPaiPopWindow(activity, UserCache.getInstance().getUserInfo().getMediaList(), new ConfirmCallback(activity))
                .showAsDropDown(view);
    }

    /** The chosen account's posts replace the list. */
    public static void selectMedia(MyPaiListActivity activity, MediaIdListBean bean) {
        activity.mediaId = bean.getMediaId();
        // Resetting to 1 makes handlePaiList replace the list instead of appending to it.
        activity.pageNo = 1;
        activity.loadPosts();
    }
}
