/*
 * Turns a channel's news into a short, capped list with a web page as its footer, and tells that
 * page when the user scrolls to the bottom. Incoming news is kept in sourceNewsList.
 * buildDisplayList re-filters it whenever news or banner results arrive, because the cap depends
 * on whether a banner exists. handleChannelListByCode takes the first channel's link URL, and
 * updateFooterFragment then adds a generated FrameLayout as the adapter footer. Once that view is
 * attached and reachable from this fragment's view, a routed web fragment is attached into it. The
 * footer state spans several fields, which destroyFooterFragment resets together.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import java.util.ArrayList;
import java.util.List;

import net.dravator.jssdk.JsDefaultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用链接栏目生成底部 h5 fragment；
 * 当列表滚动到底部时，通知 h5。
 */
@Route(path = "/news/fragment/FirstSGYNewsFragment")
public class SGYFirstNewsFragment extends FirstNewsFragment {

    /**
     * Cap on counted items when a banner is present; see buildDisplayList.
     */
    private static final int NEWS_COUNT_WITH_BANNER = 3;

    /**
     * Cap on counted items when there is no banner.
     */
    private static final int NEWS_COUNT_WITHOUT_BANNER = 5;
    /**
     * Tag for the footer web fragment, used to find it again in the child fragment manager.
     */
    private static final String FOOTER_URL_TAG = "sgy_footer_url_fragment";

    private String footerLinkUrl;
    /**
     * URL of the web fragment currently attached; compared with footerLinkUrl so the same page is
     * not attached twice.
     */
    private String currentFooterUrl;
    private Fragment footerUrlFragment;
    private View webFooterView;
    /**
     * Generated id of the footer container; View.NO_ID whenever no container exists.
     */
    private int footerContainerId = View.NO_ID;
    /**
     * Every news item received for the current list, before the cap is applied.
     */
    private final List<NewsItemBean> sourceNewsList = new ArrayList<>();
    /**
     * True once a bottom notice has been sent; cleared when the list can scroll down again.
     */
    private boolean hasReachH5BottomNotified;
    /**
     * Held as a single instance so removeCallbacks can cancel a pending post of it.
     */
    private final Runnable attachFooterRunnable = this::attachFooterFragment;
    private final RecyclerView.OnScrollListener reachH5BottomScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            handleReachH5Bottom(dy);
        }
    };
    private final View.OnAttachStateChangeListener footerAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
            // Fires once: the listener removes itself, then posts the attach so it runs after the
            // attach pass.
            v.removeOnAttachStateChangeListener(this);
            v.post(attachFooterRunnable);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {

        }
    };

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Load-more is switched off, so reaching the end of the list does not page in more news
        // here.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.addOnScrollListener(reachH5BottomScrollListener);
    }

    @Override
    public void onDestroyView() {
        // Removes the footer fragment and drops the scroll listener before super tears down the
        // view.
        destroyFooterFragment();
        recyclerView.removeOnScrollListener(reachH5BottomScrollListener);
        super.onDestroyView();
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        super.handleBannerResult(result);
        // A banner result can change the cap from 5 to 3, so the display list is rebuilt.
        applySgyDisplayList();
    }

    @Override
    public void handleSignInActivity(int signResult, SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean activitySignInRuleBean) {

    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // The footer URL is cached first so that updateFooterFragment and handleEmptyLayout see
        // the new value.
        cacheFooterLinkUrl(channelListResult);
        updateFooterFragment();
        handleEmptyLayout();
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        cacheSourceNewsList(list);
        // super receives the capped list, not the raw one.
        super.handleNewsList(buildDisplayList());
    }

    @Override
    public boolean isPageEmpty() {
        // The page counts as empty only when the base list is empty and there is no footer URL.
        return super.isPageEmpty() && TextUtils.isEmpty(footerLinkUrl);
    }

    private void updateFooterFragment() {
        if (adapter == null) {
            return;
        }
        if (TextUtils.isEmpty(this.footerLinkUrl)) {
            removeFooterFragment();
            return;
        }
        // The container is created at most once, and the footer is added to the adapter only if
        // the adapter has none.
        ensureFooterContainer();
        if (!adapter.hasFooterLayout()) {
            adapter.addFooterView(webFooterView, 0, 1);
        }
        // If the URL matches the attached page, nothing new is attached; a first or changed URL
        // schedules an attach.
        if (!TextUtils.equals(this.footerLinkUrl, currentFooterUrl)) {
            scheduleAttachFooterFragment();
        }
    }

    private void attachFooterFragment() {
        // Returns without attaching if the fragment is detached, the container is gone or the URL
        // was cleared in the meantime.
        if (!isAdded() || footerContainerId == View.NO_ID || TextUtils.isEmpty(this.footerLinkUrl) || webFooterView == null) {
            return;
        }
        // Drops any other pending attempt so the fragment is attached once per scheduling.
        webFooterView.removeCallbacks(attachFooterRunnable);
        webFooterView.removeOnAttachStateChangeListener(footerAttachListener);
        if (!isFooterContainerReady()) {
            scheduleAttachFooterFragment();
            return;
        }
        WebBean bean = new WebBean(21, "", this.footerLinkUrl);
        // Builds the web fragment through the "/main/UrlFragment" route with a WebBean carrying
        // footerLinkUrl. A null result leaves currentFooterUrl unchanged, so a later update tries
        // again.
        Fragment target = (Fragment) ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", bean).navigation();
        if (target == null) {
            return;
        }
        footerUrlFragment = target;
        currentFooterUrl = this.footerLinkUrl;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(footerContainerId, target, FOOTER_URL_TAG);
        // commitNow throws once state is saved, so in that case the commit allows state loss.
        if (childFragmentManager.isStateSaved()) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitNow();
        }
    }

    private void scheduleAttachFooterFragment() {
        if (webFooterView == null) {
            return;
        }
        webFooterView.removeCallbacks(attachFooterRunnable);
        webFooterView.removeOnAttachStateChangeListener(footerAttachListener);
        // A ready container gets the attach on a later message loop pass; otherwise
        // footerAttachListener waits for attachment. Earlier pending work is cancelled first, so
        // only one path stays active.
        if (isFooterContainerReady()) {
            webFooterView.post(attachFooterRunnable);
            return;
        }
        webFooterView.addOnAttachStateChangeListener(footerAttachListener);
    }

    private void ensureFooterContainer() {
        if (webFooterView != null) {
            return;
        }
        // The id is generated at runtime so the fragment transaction can find this container by
        // id.
        FrameLayout container = new FrameLayout(requireContext());
        footerContainerId = View.generateViewId();
        container.setId(footerContainerId);
        container.setFocusable(false);
        container.setFocusableInTouchMode(false);
        // Neither the container nor its web content can take focus.
        container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        container.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT, 
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
        webFooterView = container;
    }

    private boolean isFooterContainerReady() {
        View rootView = getView();
        // The container must be attached to a window, and a lookup by id from this fragment's own
        // view must return this same container, because the child fragment transaction locates its
        // container that way.
        return webFooterView != null && ViewCompat.isAttachedToWindow(webFooterView) && rootView != null && rootView.findViewById(footerContainerId) == webFooterView;
    }

    private void removeFooterFragment() {
        if (adapter != null)
            adapter.removeAllFooterView();
        destroyFooterFragment();
    }

    private void cacheFooterLinkUrl(ChannelListResult result) {
        // Reset first, so a null or empty channel list, or a null first channel, clears the footer
        // URL.
        footerLinkUrl = null;
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            return;
        }
        ChannelBean channelBean = result.getList().get(0);
        if (channelBean == null) {
            return;
        }
        footerLinkUrl = channelBean.getLinkUrl();
    }

    private void cacheSourceNewsList(List<NewsItemBean> newsItemList) {
        // Clears on a non-refresh load or on page 1; a refresh on a later page appends instead.
        if (!isRefresh || pageNum == 1) {
            sourceNewsList.clear();
        }
        if (newsItemList != null && !newsItemList.isEmpty()) {
            sourceNewsList.addAll(newsItemList);
        }
    }

    private List<NewsItemBean> buildDisplayList() {
        // Items of content type 20 are kept without counting toward the cap. Example: with a
        // banner, the source [type-20 item, article, item that is neither article nor activity,
        // article, activity, article] yields type-20, article, article, activity; the middle item
        // is dropped and the last article is over the cap of 3.
        int newsLimit = hasBanner() ? NEWS_COUNT_WITH_BANNER : NEWS_COUNT_WITHOUT_BANNER;
        int visibleNewsCount = 0;
        ArrayList<NewsItemBean> displayList = new ArrayList<>();
        for (NewsItemBean newsItemBean : sourceNewsList) {
            if (newsItemBean == null) {
                continue;
            }
            if (newsItemBean.getContentType() == 20) {
                displayList.add(newsItemBean);
                continue;
            }
            if (!newsItemBean.isArticle() && !newsItemBean.isActivity()) {
                continue;
            }
            if (visibleNewsCount < newsLimit) {
                displayList.add(newsItemBean);
                visibleNewsCount++;
            }
        }
        return displayList;
    }

    private void applySgyDisplayList() {
        if (adapter == null) {
            return;
        }
        List<NewsItemBean> displayList = buildDisplayList();
        // Leaves the adapter untouched when there is no news at all.
        if (displayList.isEmpty() && sourceNewsList.isEmpty()) {
            return;
        }
        adapter.setList(displayList);
    }

    private boolean hasBanner() {
        return bannerNewsList != null && !bannerNewsList.isEmpty();
    }

    /**
     * 列表滚动到底部时通知底部 h5，每次到底只通知一次。
     */
    private void handleReachH5Bottom(int dy) {
        if (recyclerView == null) {
            return;
        }
        // canScrollVertically(1) is true while there is more content below, and any position above
        // the bottom re-arms the notice.
        if (recyclerView.canScrollVertically(1)) {
            hasReachH5BottomNotified = false;
            return;
        }
        // Only a downward scroll that ends at the bottom sends the notice, and only once per
        // arrival.
        if (dy <= 0 || hasReachH5BottomNotified) {
            return;
        }
        // 将到底事件下发给当前底部 web fragment。
        if (footerUrlFragment instanceof BaseWebViewFragment) {
            notifyReachH5Bottom((BaseWebViewFragment) footerUrlFragment);
            // The flag is set only after a web fragment has received the notice, so a footer that
            // is not yet attached gets it on a later scroll.
            hasReachH5BottomNotified = true;
        }
    }

    private void notifyReachH5Bottom(@NonNull BaseWebViewFragment webFragment) {
        try {
            // Builds the page callback for the reachH5Bottom action with a result of status 1 and
            // message "reach bottom", then runs it in the web view.
            JSONObject callbackParam = new JSONObject();
            callbackParam.put("callbackActionName", "reachH5Bottom");
            JsDefaultCallback jsDefaultCallback = new JsDefaultCallback(callbackParam);

            JSONObject result = new JSONObject();
            result.put("status", 1);
            result.put("message", "reach bottom");
            webFragment.evaluateJavascript(jsDefaultCallback.getCallbackJsAction(result), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void destroyFooterFragment() {
        if (webFooterView != null) {
            webFooterView.removeCallbacks(attachFooterRunnable);
            webFooterView.removeOnAttachStateChangeListener(footerAttachListener);
        }
        Fragment targetFragment = footerUrlFragment;
        // When the field is null, a fragment added earlier under FOOTER_URL_TAG is still found and
        // removed.
        if (targetFragment == null) {
            targetFragment = getChildFragmentManager().findFragmentByTag(FOOTER_URL_TAG);
        }
        if (targetFragment != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(targetFragment);
            if (childFragmentManager.isStateSaved()) {
                transaction.commitNowAllowingStateLoss();
            } else {
                transaction.commitNow();
            }
        }
        // Clearing every footer field makes the next updateFooterFragment build a new container
        // and id and attach the page again.
        footerUrlFragment = null;
        currentFooterUrl = null;
        hasReachH5BottomNotified = false;
        footerContainerId = View.NO_ID;
        webFooterView = null;
    }
}
