/*
 * Puts the paged list from BaseLRecyclerViewFragment under a bar of three buttons, with one
 * PaiListPresenter for loading, the posting check and errors. Two ids drive it: ownerId, read once
 * from the arguments, picks between the single all-posts request and paged per-account requests,
 * while mediaId is the publishing identity, set only by the chooser's result. pageNo and
 * totalSize, kept by handlePaiList, are passed on with the current rows when a post is opened in
 * MediaShortVideoListActivity. Publishing runs as a chain of request codes: 189 from the identity
 * chooser, 188 from the video picker and 190 from the publish page.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaChooseActivity;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;
import com.dravator.basic.subscribe.adapter.MediaNewsListAdapter;

import com.dravator.basic.subscribe.widget.SelectPaiVideoDialog;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * PaiPai (short video posts) tab: all posts (one page), or on a media account's home ("mediaId") the account's, in a
 * two-column grid under a bar with search, the publishing identity and publish; a signed-in user who may post picks a
 * video (tag 0), records one (tag 1) or cancels (tag 2); the picked video comes back to onActivityResult (188) and opens
 * the publish page with the chosen identity, after which (190) the list reloads.
 */
@Route(path = "/subscribe/PaiFragment")
public class PaiFragment extends BaseLRecyclerViewFragment implements PaiListWrapper.View {
    public PaiListPresenter presenter;
    /**
     * Total reported by the last list response; passed on as "pages" when a post is opened.
     */
    public int totalSize;
    /**
     * Publishing identity chosen in MediaChooseActivity; null until a choice comes back, and sent
     * with the picked video to the publish page.
     */
    public String mediaId;
    /** The account whose posts the tab lists, on the account's home; null lists all. */
    public String ownerId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the list view, which is then placed below the bar inside the
        // fragment_pai root.
        View list = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_pai, container, false);
        // Zero size with weight 1 gives the list all the space the bar leaves.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // The three buttons share one listener class and are told apart by tags 0, 1 and 2.
        root.findViewById(R.id.tv_pai_search).setOnClickListener(new PaiClickListener(this, 0));
        root.findViewById(R.id.tv_pai_publish).setOnClickListener(new PaiClickListener(this, 1));
        root.findViewById(R.id.tv_pai_mine).setOnClickListener(new PaiClickListener(this, 2));
        return root;
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        ((MediaNewsListAdapter) mAdapter).listPatternCode = 210;
        presenter = new PaiListPresenter(activity, this);
        // A missing "mediaId" argument leaves ownerId null, which selects the all-posts mode in
        // loadData, handlePaiList and itemClick.
        ownerId = getArguments() == null ? null : getArguments().getString("mediaId");
    }

    @Override
    public BaseRecyclerAdapter getRecyclerViewAdapter() {
        return new MediaNewsListAdapter(activity);
    }

    @Override
    public void loadData() {
        // All posts come from one unpaged request; an account's posts are fetched page by page
        // from pageNo.
        if (ownerId == null) {
            presenter.obtainAllPai(new ObtainAllPaiParams());
            return;
        }
        GetMyPaipaiParams params = new GetMyPaipaiParams();
        params.setMediaId(ownerId);
        params.setPageNum(pageNo);
        presenter.getMyPaipai(params);
    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        totalSize = result.getTotal();
        // pageNo == 1 tells the adapter whether this reply is the first page.
        mAdapter.replaceData(result.getList(), pageNo == 1);
        recyclerView.refreshComplete(pageSize);
        // All-posts mode is always one page; account mode ends when a page comes back short, for
        // example 7 posts for a page size of 10, or with no list at all.
        recyclerView.setNoMore(ownerId == null || result.getList() == null || result.getList().size() < pageSize);
        if (mAdapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // pageNo advances only when rows exist, so it names the next page to fetch; an empty
            // first page leaves it at 1.
            pageNo++;
        }
    }

    /** Publishing is open to a media account that may post: the video sheet opens. */
    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {
        // A refused check shows the server's message and opens nothing.
        if (!response.isSuccess()) {
            HToast.show(response.msg);
            return;
        }
        SelectPaiVideoDialog dialog = new SelectPaiVideoDialog();
        dialog.presenter = new UserCallbackDispatcher(0, this, dialog);
        // Shown through the child fragment manager, so the sheet belongs to this fragment rather
        // than to the activity.
        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse result) {
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {
        this.presenter = (PaiListPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Errors go to the base class handler with show type and message; the flag and api version
        // are not used.
        handleError(showType, errorMessage);
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // A second tap in quick succession is dropped, so the video list is not opened twice.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // The current rows are handed over through the shared NewsListParcel before the activity
        // starts, since the bundle carries only positions and ids.
        NewsListParcel.INSTANCE.setItems(mAdapter.getData());
        Bundle bundle = new Bundle();
        // pageNo is one past the last page loaded, so the last loaded page is sent: after pages 1
        // and 2, pageNo is 3 and page_num is 2.
        bundle.putInt("page_num", pageNo - 1);
        bundle.putInt("pages", totalSize);
        bundle.putInt("mPosition", position);
        // Type and id follow the mode: on an account's home the account's id is sent, otherwise
        // the chosen publishing identity, which may still be null.
        bundle.putInt("type", ownerId == null ? 210 : 209);
        bundle.putString("mediaId", ownerId == null ? mediaId : ownerId);
        MediaShortVideoListActivity.startAction(activity, bundle);
    }

    public static void handleSearchClick(PaiFragment fragment, View view) {
        fragment.startActivity(new android.content.Intent(fragment.activity, PaiSearchSearchActivity.class));
    }

    /** Publishing needs a signed-in user whose media account may post. */
    public static void handlePublishClick(PaiFragment fragment, View view) {
        // Signed-out users go to login, and the post check is not run.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(fragment.activity, null, null);
            return;
        }
        // The answer arrives in handleCanPaipai.
        fragment.presenter.checkCanPaipai(new CommonParams());
    }

    /** Picks the media account to publish as (选择发布身份); its name shows on the button. */
    public static void handleChangeMediaClick(PaiFragment fragment, View view) {
        fragment.startActivityForResult(new android.content.Intent(fragment.activity, MediaChooseActivity.class), 189);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked here, not the result code; the chosen id and name
        // are kept for the publish page.
        if (requestCode == 189 && data != null) {
            mediaId = data.getStringExtra("mediaId");
            ((android.widget.TextView) getView().findViewById(R.id.tv_pai_mine)).setText(data.getStringExtra("name"));
        } else if (requestCode == 188 && resultCode == android.app.Activity.RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            // Only the first picked video is used.
            if (!picked.isEmpty()) {
                // The name sent is read back from the identity button, so it is whatever that
                // button shows.
                startActivityForResult(new android.content.Intent(activity, ShortVideoCommitActivity.class)
                        .putExtra("videoPath", picked.get(0).getPath())
                        .putExtra("mediaId", mediaId)
                        .putExtra("mediaName", ((android.widget.TextView) getView().findViewById(R.id.tv_pai_mine)).getText().toString()), 190);
            }
        } else if (requestCode == 190 && resultCode == android.app.Activity.RESULT_OK) {
            // A successful publish reloads the list.
            runRefresh();
        }
    }

    public static void handleDialogItemClick(PaiFragment fragment, SelectPaiVideoDialog dialog, int tag) {
        // The sheet closes first for every tag; only 0 and 1 open a picker, so any other tag just
        // closes it.
        dialog.dismiss();
        if (tag == 0) {
            // Gallery and camera both answer on request code 188, handled in onActivityResult.
            PictureSelector.create(fragment).openGallery(PictureMimeType.ofVideo()).forResult(188);
        } else if (tag == 1) {
            PictureSelector.create(fragment).openCamera(PictureMimeType.ofVideo()).forResult(188);
        }
    }
}
