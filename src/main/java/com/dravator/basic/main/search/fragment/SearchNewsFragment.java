/*
 * Runs a keyword search inside one channel and shows the results as a news list, with optional
 * header rows for VOD programs and media accounts, and on one site variant a floating feedback
 * prompt. newInstance packs the channel, keyword and date filter into arguments, and initBundle
 * reads them back into fields that every request reuses. Loading, refresh and load-more build
 * request params and hand them to the presenter. The presenter answers through the handle
 * callbacks, which filter the list, add headers or show the empty state. channelBean must be set
 * before any of this runs.
 */
package com.dravator.basic.main.search.fragment;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.HVideoNewsListAdapter;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.adapter.NewsTopicOnlyImageListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.DividerUtils;
import com.dravator.basic.core.widget.SearchDgMediaHeadView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RemoveFeedbackToastEvent;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.FeedbackToastClickListener;
import com.dravator.basic.main.widget.FeedbackToastView;
import com.dravator.basic.main.widget.SearchProgramHeadView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchNewsFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements SearchNewsFragmentWrapper.View {

    public ChannelBean channelBean;
    public String searchKey;
    public SearchEvent searchEvent;
    public SearchNewsFragmentWrapper.Presenter presenter;
    public SearchProgramHeadView programHeadView;
    public SearchDgMediaHeadView mediaHeadView;
    public FeedbackToastView feedbackToastView;
    /**
     * Both flags are read once, when the fragment is built, and they decide whether the extra VOD
     * and media searches run for virtual channels.
     */
    public final boolean enableVodSearch = SiteUtil.isSiteVariant9();
    public final boolean enableMediaSearch = SiteUtil.isSiteVariant21();

    /**
     * The bundle keys must match the ones initBundle reads. channelBean should be non-null,
     * because initWidget and the request methods call isVirtual() on it without a null check.
     */
    public static SearchNewsFragment newInstance(ChannelBean channelBean, String searchKey, SearchEvent searchEvent) {
        SearchNewsFragment newsListFragment = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel_bean", channelBean);
        bundle.putString("search_key", searchKey);
        bundle.putSerializable("search_event", searchEvent);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public final void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable("channel_bean");
        searchKey = bundle.getString("search_key");
        searchEvent = (SearchEvent) bundle.getSerializable("search_event");
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A presenter already supplied through setPresenter is kept; one is only created when none
        // exists.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // The scroll listener that shows or hides the feedback prompt is only installed on site
        // variant 40.
        if (SiteUtil.isSiteVariant40()) {
            addScrollListener();
        }
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Child views are blocked from taking focus, so rows cannot pull focus away from the list.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).channelBean = channelBean;
            // On virtual channels the adapter gets pattern code 110 in place of its own default.
            if (channelBean.isVirtual()) {
                ((NewsListAdapter) adapter).listPatternCode = 110;
            }
        }
    }

    @Override
    public final RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The checks run in the same order as in getRecyclerAdapter, so the divider always fits
        // the adapter chosen; a recommend channel wins before any alias is compared.
        if (ChannelUtil.isRecommendChannel(channelBean)) {
            return DividerUtils.createHorizontalDivider(context);
        } else if (channelBean != null && "xinhua_hutu_1_temp".equals(channelBean.getAlias())) {
            return DividerUtils.createCardDivider(context);
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public final BaseQuickAdapter getRecyclerAdapter() {
        // Which adapter is used depends on the channel: a recommend channel gets the horizontal
        // video adapter, and two aliases get their own adapters. Any other channel, including a
        // null one, gets NewsListAdapter, the only adapter that initWidget sets up further.
        if (ChannelUtil.isRecommendChannel(channelBean)) {
            return new HVideoNewsListAdapter(context);
        } else if (channelBean != null && "xinhua_hutu_1_temp".equals(channelBean.getAlias())) {
            return new HuTuNewsAdapter(context);
        } else if (channelBean != null && "topic_image".equals(channelBean.getAlias())) {
            return new NewsTopicOnlyImageListAdapter(context);
        }
        return new NewsListAdapter(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowListChangeEvent event) {
        // A change to the follow list reloads the results and jumps back to the first row, so the
        // user sees the fresh top of the list.
        refresh();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getItem(position);
        if (object instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) object;
            AudioBean audioBean = new AudioBean();
            // Only content types 5 and 15 get from-type 0 on the audio bean passed to the router;
            // other types keep the bean's default.
            if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
                audioBean.setFromType(0);
            }
            ARouterUtils.openNewsItemInList(view, context, null, newsItemBean, audioBean, null, true);
        }
        if (!(adapter instanceof BaseRecyclerAdapter)) {
            // The header count is added because the adapter position includes header rows. For
            // example, with one VOD header, a click on data item 2 refreshes adapter row 3. The
            // data position is passed as the payload.
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }

    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The loading state appears only on this first lazy load; onRefresh issues the same
        // requests without it.
        showLoading();
        requestSearchContents();
        // The VOD request asks for page 1 with 3 items, which matches the cap of 3 that
        // handleSearchVodResult applies. It reuses the keyword, title-only flag and date range of
        // the main search.
        if (enableVodSearch && channelBean.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setPageNum(1);
            params.setPageSize(3);
            params.setKeyword(searchKey);
            params.setSearchType(SPUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
            if (searchEvent != null) {
                params.setStartDate(searchEvent.getStartDate());
                params.setEndDate(searchEvent.getEndDate());
            }
            presenter.loadChannelAllContents(params);
        }
        if (enableMediaSearch && channelBean.isVirtual()) {
            SearchMediaItemParams params = new SearchMediaItemParams();
            params.setKeyword(searchKey);
            presenter.searchMedia(params);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestSearchContents();
        if (enableVodSearch && channelBean.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setPageNum(1);
            params.setPageSize(3);
            params.setKeyword(searchKey);
            params.setSearchType(SPUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
            if (searchEvent != null) {
                params.setStartDate(searchEvent.getStartDate());
                params.setEndDate(searchEvent.getEndDate());
            }
            presenter.loadChannelAllContents(params);
        }
        if (enableMediaSearch && channelBean.isVirtual()) {
            SearchMediaItemParams params = new SearchMediaItemParams();
            params.setKeyword(searchKey);
            presenter.searchMedia(params);
        }
        // On site variant 40 the feedback prompt is offered after every pull-to-refresh.
        if (SiteUtil.isSiteVariant40()) {
            showFeedbackToast();
        }
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Only the main list is paged; the VOD and media headers are not requested again when more
        // items load.
        super.onLoadMore(refreshLayout);
        requestSearchContents();
    }

    public final void requestSearchContents() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        // For virtual channels a channel id is sent only when the limitSearchAllContentByChannelId
        // config says so. When that key is absent the fallback compares two identical literals, so
        // it is true and the id is still set.
        if (channelBean.isVirtual()) {
            List list = ConfigUtils.configList;
            if (AppConfigHas.hasKey("limitSearchAllContentByChannelId") ? AppConfigBoolean.getBoolean("limitSearchAllContentByChannelId")
                    : TextUtils.equals("SITE_ID_PLACEHOLDER", "SITE_ID_PLACEHOLDER")) {
                // Channels whose source type is "other" are searched by their other-channel id;
                // all other channels use their own id.
                params.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
            }
        } else {
            params.setChannelId(TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId());
        }
        params.setChannelCode(channelBean.getAlias());
        params.setChannelSource(channelBean.getSourceType());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        // The search type is 1 when the stored title-only preference is on and 0 otherwise. An
        // unset preference follows whatever SPUtils.getBoolean returns by default.
        params.setSearchType(SPUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        params.setColor(AppThemeInstance.getInstance().getThemeColor());
        // Without a SearchEvent, the date range is left unset on the request.
        if (searchEvent != null) {
            params.setStartDate(searchEvent.getStartDate());
            params.setEndDate(searchEvent.getEndDate());
        }
        presenter.searchChannelContents(params);
    }

    @Override
    public final boolean isAudioChannel() {
        // Channel type 4 marks an audio channel here, and a null channel is never one.
        return channelBean != null && channelBean.getChannelType() == 4;
    }

    @Override
    public final String getVideoPlayerTag() {
        return channelBean != null ? channelBean.getId() : "";
    }

    @Override
    public final void handleChannelAllContentsResult(NewsContentResult result) {
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
        if (SiteUtil.isSiteVariant40()) {
            // The height check is posted so it runs after the new rows are laid out. If the list
            // is shorter than the refresh layout it cannot scroll, so the downward-scroll trigger
            // would never fire; the prompt is shown directly instead.
            recyclerView.post(() -> {
                if (recyclerView.getHeight() < refreshLayout.getLayout().getHeight()) {
                    showFeedbackToast();
                }
            });
        }
    }

    @Override
    public final void handleNewsList(List list) {
        if (list != null && !list.isEmpty()) {
            // Items are dropped in place before the base class sees them. An item is removed when
            // its channel id is in specialChannelIds, or when it is a content-type-20 style card
            // of card type 12, 17, 18, 19 or 30, or of type 1 on a special site. Null items are
            // kept. For example, a type-20 item with card type 17 is removed, while one with type
            // 20 and no card stays.
            list.removeIf(o -> {
                NewsItemBean item = (NewsItemBean) o;
                if (item == null) return false;
                if (!TextUtils.isEmpty(item.getChannelId()) && ChannelUtil.specialChannelIds.contains(item.getChannelId())) return true;
                StyleCardBean card = item.getStyleCardBean();
                if (item.getContentType() != 20 || card == null) return false;
                int t = card.getCardType();
                return t == 12 || t == 17 || t == 18 || t == 19 || t == 30 || (SiteUtil.isSpecialSite() && t == 1);
            });
        }
        // With media search on, every remaining item is re-tagged with this fragment's channel id.
        // This runs after filtering, so the special-channel check above still sees each item's own
        // id.
        if (enableMediaSearch && channelBean != null && list != null && !list.isEmpty()) {
            for (NewsItemBean newsItemBean : (List<NewsItemBean>) list) {
                newsItemBean.setChannelId(channelBean.getId());
            }
        }
        super.handleNewsList(list);
    }

    @Override
    public final void handleSearchVodResult(VodProgramListResult result) {
        if (result != null) {
            List<VodProgramBean> programBeanList = result.getList();
            if (programBeanList != null && !programBeanList.isEmpty()) {
                // At most 3 programs are shown; for example, 5 results become the first 3. The
                // header is created and added only once, then refilled on later results.
                int count = Math.min(3, programBeanList.size());
                programBeanList = programBeanList.subList(0, count);
                if (programHeadView == null) {
                    programHeadView = new SearchProgramHeadView(context, searchKey);
                    adapter.addHeaderView(programHeadView);
                }
                programHeadView.setListData(programBeanList);
                // A non-empty header counts as content, so the empty view is hidden even if the
                // news list itself is empty.
                hideEmptyLayout();
            } else {
                // On a null or empty result an existing header is hidden, not removed. A later
                // non-empty result calls setListData on it but does not make it visible again
                // here.
                if (programHeadView != null) {
                    programHeadView.setVisibility(View.GONE);
                }
            }
        } else {
            if (programHeadView != null) {
                programHeadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void handleError(boolean isLoadMore, String tag, int errorCode, String message) {
        // Only failures tagged with the GetChannelAllContentsLogic class name (compared ignoring
        // case) change the view; other errors are ignored here. The no-results view appears only
        // when the adapter holds no rows at all, and header rows count toward that total.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(tag)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public final void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        // The empty view uses the search-specific no-results style, not the base class's generic
        // one.
        viewBinding.emptyView.setErrorType(EmptyLayout.NO_SEARCH);
    }

    @Override
    public final void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void handleFollowSubscribe() {
        // After a follow or unfollow, the media header is requested again so it reflects the new
        // follow state.
        super.handleFollowSubscribe();
        if (enableMediaSearch && channelBean.isVirtual()) {
            SearchMediaItemParams params = new SearchMediaItemParams();
            params.setKeyword(searchKey);
            presenter.searchMedia(params);
        }
    }

    @Override
    public final void handleSearchDgMediaResult(SubscribeRecommendListResult result) {
        if (result != null && result.isSuccess()) {
            List<SubscribeBean> subscribeBeanList = result.getList();
            if (subscribeBeanList != null && !subscribeBeanList.isEmpty()) {
                if (mediaHeadView == null) {
                    mediaHeadView = new SearchDgMediaHeadView(context);
                    adapter.addHeaderView(mediaHeadView);
                }
                // Only the first media account is shown. For example, 4 results become a
                // one-element sub-list, and a single result is passed as it is.
                mediaHeadView.setListData(subscribeBeanList.size() > 1 ? subscribeBeanList.subList(0, 1) : subscribeBeanList);
                hideEmptyLayout();
            } else {
                if (mediaHeadView != null) {
                    mediaHeadView.setVisibility(View.GONE);
                }
            }
        } else {
            if (mediaHeadView != null) {
                mediaHeadView.setVisibility(View.GONE);
            }
        }
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling toward later rows (dy > 0) shows the prompt, scrolling back hides it,
                // and a zero delta does nothing.
                if (dy > 0) {
                    showFeedbackToast();
                } else if (dy < 0) {
                    if (feedbackToastView != null && feedbackToastView.isShowing) {
                        feedbackToastView.hide();
                    }
                }
            }
        });
    }

    // Shows the feedback toast as an overlay window at the bottom of the screen.
    public final void showFeedbackToast() {
        // The prompt view is created on first use and then reused for the rest of the fragment's
        // life.
        if (feedbackToastView == null) {
            feedbackToastView = new FeedbackToastView(requireActivity(), searchKey);
        }
        FeedbackToastView toast = feedbackToastView;
        // isShowing keeps the view from being added to the window twice. A view that still has a
        // parent is hidden first, then a new layout is inflated in its place.
        if (!toast.isShowing) {
            View oldView = toast.view;
            if (oldView != null && oldView.getParent() != null) {
                toast.hide();
            }
            toast.view = LayoutInflater.from(toast.activity).inflate(R.layout.feedback_toast, null);
            TextView feedbackView = (TextView) toast.view.findViewById(R.id.feedback);
            ImageView closeView = (ImageView) toast.view.findViewById(R.id.iv_close);
            // When isFastDoubleClick reports true for the feedback id, the new view is never
            // attached and isShowing stays false, so a later call tries again.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.feedback)) {
                feedbackView.setOnClickListener(new FeedbackToastClickListener(toast, 0));
                closeView.setOnClickListener(new FeedbackToastClickListener(toast, 1));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = toast.windowManager;
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // The window is inset 16 dp on each side. For example, at density 3.0 on a 1080 px
                // wide screen the margin is 48 px, giving a width of 984 px. It sits 150 px above
                // the bottom edge.
                int margin = (int) (metrics.density * 16.0F);
                params.width = metrics.widthPixels - margin * 2;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                params.y = 150;
                // The window does not take focus and is not touch-modal, so touches outside it
                // still reach the activity below.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                params.format = PixelFormat.TRANSLUCENT;
                windowManager.addView(toast.view, params);
                toast.isShowing = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFeedbackToastEvent(RemoveFeedbackToastEvent event) {
        // An event from elsewhere in the app can close the prompt, but only when it is currently
        // shown.
        if (feedbackToastView != null && feedbackToastView.isShowing) {
            feedbackToastView.hide();
        }
    }

    @Override
    public final void onDestroy() {
        // The prompt is hidden before the base teardown. The presenter is then destroyed and
        // cleared, so any later callback finds no presenter to use.
        if (feedbackToastView != null) {
            feedbackToastView.hide();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


}
