/*
 * Shows the recommendation news channel inside the FirstNewsFragment flow by swapping in its own
 * layout, then requesting and rendering the recommend feed. onBindViewBefore inflates the layout,
 * and initWidget and setRefreshListWidget then wire it into the inherited rootView, refreshLayout
 * and recyclerView fields. handleNewsListSelf gives the refresh header a success flag and a tip
 * built from the count of recommended items. Tapping an item's close icon places a dislike popup
 * beside it. The reason the user picks goes through disLike, which reports it to the server and,
 * for a plain dislike, drops the item from both the cached channel content and the adapter.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.common.ObjBoolResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.FragmentRecommendNewsListBinding;
import com.dravator.basic.news.widget.RecommentDeletePopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

/**
 * 描述：推荐内容
 */
@Route(path = "/news/fragment/RecommendNewsFragment")
public class RecommendNewsFragment extends FirstNewsFragment {

    /**
     * Inflated in onBindViewBefore and null until then; every other method here reaches its views
     * through it.
     */
    private FragmentRecommendNewsListBinding recommendNewsListBinding;
    /**
     * Same view as refreshLayout, held with its own type so setRecommend and setTips can be
     * called.
     */
    private RecommendSmartRefreshLayout recommendSmartRefreshLayout;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = recommendNewsListBinding.baseRoot;
        // The empty overlay retries only while the refresh layout is idle (RefreshState.None), so
        // a tap during a running refresh or load does nothing.
        recommendNewsListBinding.emptyView.setOnLayoutClickListener(view -> {
            if (refreshLayout.getState() == RefreshState.None) {
                hideEmptyLayout();
                refreshLayout.autoRefresh();
            }
        });
        // Only a NewsListAdapter gets the list pattern code and this fragment as its item-view
        // click target, which is how close-icon taps reach itemViewClick.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).listPatternCode = 107;
            ((NewsListAdapter) adapter).onItemViewClickListener = this;
        }
    }

    @Override
    public void refreshEvent(RefreshEvent event) {
        // The event is ignored unless the page has been loaded on resume and is visible.
        if (!isResumeLoaded()) return;
        if (isResumeLoaded() && !isVisible()) return;
        recyclerView.smoothScrollToPosition(0);
        // The refresh starts 200 ms after the smooth scroll to the top begins, so the scroll is
        // under way before the refresh header appears.
        recyclerView.postDelayed(() -> {
            refreshLayout.autoRefresh();
        }, 200);
    }

    @Override
    public void setRefreshListWidget() {
        super.setRefreshListWidget();
        // Points the inherited list fields at this layout's views after super has set them, so
        // later base-class code works on the recommend layout.
        refreshLayout = recommendNewsListBinding.refreshLayout;
        recyclerView = recommendNewsListBinding.recyclerView;
        recommendSmartRefreshLayout = recommendNewsListBinding.refreshLayout;
        // Starts in recommend mode; handleNewsListSelf later sets the flag from each response's
        // success.
        recommendSmartRefreshLayout.setRecommend(true);
    }

    @Override
    public void getData() {
        if (presenter == null) return;
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean == null) return;
        // The last argument is true while the page has not yet been loaded on resume; with no
        // presenter or no current channel, no request goes out.
        presenter.requestRecommendNewsList(channelBean, pageNum, !isResumeLoaded());

    }

    @Override
    public boolean isFirstChannel() {
        ChannelBean channelBean = getCurrentChannel();
        // The recommend channel counts as first only when its index is 0.
        return channelBean.getIndex() == 0;
    }

    @Override
    public void handleSignInActivity(int signResult, SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean activitySignInRuleBean) {

    }

    @Override
    public void handleNewsListSelf(NewsContentResult result) {
        // Set before super handles the list, so the header state matches this response.
        recommendSmartRefreshLayout.setRecommend(result.isSuccess());
        super.handleNewsListSelf(result);
        List<NewsItemBean> list = result.getList();
        int recommendCount = 0;
        // A null or empty list leaves recommendCount at 0 and so picks the no-content tip.
        if (list != null && !list.isEmpty()) {
            for (NewsItemBean n : list) {
                if (n.isRecommend()) {
                    recommendCount++;
                }
            }
        }
        // Example: if 4 of 10 returned items have isRecommend() true, the completion tip shows the
        // app name and 4; with none recommended, the no-content tip is shown.
        recommendSmartRefreshLayout.setTips(recommendCount == 0 ? getString(R.string.news_refresh_recommend_no_content) : getString(R.string.news_refresh_complete, getString(R.string.app_name), recommendCount));
        // On refresh the list jumps to the top through post, after the new items are laid out.
        if (isRefresh)
            recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }

    @Override
    public void showLoading() {
        // The loading and no-content states both show nestedScrollView, and hideEmptyLayout hides
        // it again.
        recommendNewsListBinding.nestedScrollView.setVisibility(View.VISIBLE);
        recommendNewsListBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void showNoContent() {
        recommendNewsListBinding.nestedScrollView.setVisibility(View.VISIBLE);
        recommendNewsListBinding.emptyView.setErrorType(9, getString(R.string.news_refresh_no_content));
    }

    @Override
    public void hideEmptyLayout() {
        recommendNewsListBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Takes the default content view out of the title layout's content area and puts this
        // fragment's layout in its place.
        baseTitleBinding.layContent.removeView(viewBinding.getRoot());
        recommendNewsListBinding = FragmentRecommendNewsListBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(recommendNewsListBinding.getRoot());
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
        super.itemViewClick(adapter, view, position);
        int id = view.getId();
        // Only the close icon opens the dislike popup; other clicks are left to
        // super.itemViewClick.
        if (id == R.id.iv_news_close) {
            // The bean is captured now, but its contentId is read only when the user picks a
            // reason.
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
            RecommentDeletePopupWindow recommentDeletePopupWindow = new RecommentDeletePopupWindow(context);
            // disLike removes the item with this contentId, wherever it then sits.
            recommentDeletePopupWindow.listener = (complainContent, isComplaint) -> {
                String contentId = newsItemBean.getContentId();
                disLike(contentId, complainContent, isComplaint);
            };
            // Empties the popup's reason list before it is shown.
            recommentDeletePopupWindow.dataList.clear();
            recommentDeletePopupWindow.adapter.notifyDataSetChanged();
            int[] popupLocation = new int[2];
            int[] anchorLocation = new int[2];
            view.getLocationOnScreen(anchorLocation);
            // measure(0, 0) passes unspecified specs, so the measured sizes read below are the
            // views' natural sizes, available even before layout.
            view.measure(0, 0);
            int anchorHeight = view.getMeasuredHeight();
            View popupView = recommentDeletePopupWindow.contentView;
            popupView.measure(0, 0);
            int popupHeight = popupView.getMeasuredHeight();
            int popupWidth = popupView.getMeasuredWidth();
            Context popupContext = recommentDeletePopupWindow.context;
            // Reserves 120dp below the value from ScreenUtils.getScreenHeight(). Example: at density 3.0
            // that is 120 × 3.0 + 0.5, cast to 360 px.
            int usableHeight = ScreenUtils.getScreenHeight() - (int) (120.0F * popupContext.getResources().getDisplayMetrics().density + 0.5F);
            int screenWidth = popupContext.getResources().getDisplayMetrics().widthPixels;
            // Example: usableHeight 2040 with an anchor top of 1800 and height 60 leaves
            // spaceBelow 180; a popup 400 tall takes the above branch, which gives
            // popupLocation[1] = 1800 - 400 - 2 × 60 = 1280 before the status bar offset.
            int spaceBelow = usableHeight - anchorLocation[1] - anchorHeight;
            View arrowDownView = recommentDeletePopupWindow.bottomArrow;
            View arrowUpView = recommentDeletePopupWindow.topArrow;
            if (spaceBelow < popupHeight) {
                // not enough room below the anchor, show the popup above it
                arrowUpView.setVisibility(View.GONE);
                arrowDownView.setVisibility(View.VISIBLE);
                arrowDownView.measure(0, 0);
                popupLocation[0] = screenWidth - popupWidth;
                popupLocation[1] = anchorLocation[1] - popupHeight - anchorHeight * 2;
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrowDownView.getLayoutParams();
                // Places the down arrow to the left of the anchor's x by the arrow's measured
                // width.
                layoutParams.leftMargin = anchorLocation[0] - arrowDownView.getMeasuredWidth();
                arrowDownView.setLayoutParams(layoutParams);
            } else {
                popupLocation[0] = screenWidth - popupWidth;
                arrowDownView.setVisibility(View.GONE);
                arrowUpView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrowUpView.getLayoutParams();
                // Below the anchor, the up arrow's top margin and the popup's top both start at
                // the anchor's screen y.
                layoutParams.topMargin = anchorLocation[1];
                layoutParams.leftMargin = anchorLocation[0] - arrowUpView.getMeasuredWidth();
                arrowUpView.setLayoutParams(layoutParams);
                arrowUpView.measure(0, 0);
                popupLocation[1] = anchorLocation[1];
            }
            popupLocation[0] = popupLocation[0];
            // Applied in both branches: the status bar height minus SizeUtils.dp2px(4.0F).
            int verticalOffset = SystemBarUtils.getStatusBarHeight(popupContext) - SizeUtils.dp2px(4.0F);
            popupLocation[1] += verticalOffset;
            ViewGroup.MarginLayoutParams contentParams = (ConstraintLayout.LayoutParams) recommentDeletePopupWindow.mainContainer.getLayoutParams();
            int horizontalMargin = (int) (16.0F * popupContext.getResources().getDisplayMetrics().density + 0.5F);
            // The window is shown with zero offsets, so its placement comes from these margins:
            // 16dp on each side, with popupLocation[1] as the top margin.
            contentParams.setMargins(horizontalMargin, popupLocation[1], horizontalMargin, 0);
            recommentDeletePopupWindow.showAtLocation(view, 49, 0, 0);

        }

    }

    private void disLike(String contentId, String complainContent, boolean isComplaint) {
        // The m2oId is attached only for a logged-in user.
        RecommendNewsDislikeParams params = new RecommendNewsDislikeParams(contentId, complainContent);
        if (UserCache.getInstance().isLogin()) {
            params.setM2oId(UserCache.getInstance().getUserInfo().getM2oId());
        }
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .dislikeRecommendNews(params)
                .map(response -> {
                    // The cache rewrite runs inside map, before observeOn moves delivery to the
                    // main thread. It happens only when the server returns true for a plain
                    // dislike, so a complaint leaves the cached list as is.
                    if (response.isObj() && !isComplaint) {
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        NewsContentResult localNewsContent = localDataManager
                                .getNewsContent(channelBean.getId());
                        if (localNewsContent.getList() != null) {
                            Iterator<NewsItemBean> iterator = localNewsContent.getList().iterator();
                            while (iterator.hasNext()) {
                                NewsItemBean newsItemBean = iterator.next();
                                if (TextUtils.equals(newsItemBean.getContentId(), contentId)) {
                                    // Only the first item with a matching contentId is removed.
                                    iterator.remove();
                                    break;
                                }
                            }
                            // Writes the whole channel content back under the same channel id.
                            localDataManager.saveNewsContent(channelBean.getId(), localNewsContent);
                        }
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ObjBoolResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObjBoolResponse objBoolResponse) {
                        // Uses the same condition as the cache step, so adapter and cache stay in
                        // step; an index of -1 means the item is already gone and nothing is
                        // removed.
                        if (objBoolResponse.isObj() && !isComplaint) {
                            int index = indexOfContent(contentId);
                            if (index >= 0) {
                                adapter.removeAt(index);
                            }
                        }
                        // The toast appears for any response, even when isObj() is false: it
                        // thanks the user for a complaint, or says similar content will be
                        // recommended less.
                        HToast.show(isComplaint ? "感谢您的吐槽" : "将减少类似内容推荐");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private int indexOfContent(String contentId) {
        // A linear scan of the adapter data that skips items other than NewsItemBean and returns
        // the first match. Example: a contentId at position 2 returns 2; an absent one returns -1.
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NewsItemBean && TextUtils.equals(((NewsItemBean) item).getContentId(), contentId)) {
                return i;
            }
        }
        return -1;
    }
}
