/*
 * Shows keyword search results in an embedded web page, and for news searches adds a short native
 * news list above it. initBundle reads the type, keyword and channel id and turns the type into a
 * numeric search type. initData uses that number to choose the container and whether to build the
 * news list. Once the web page finishes loading, a news search asks the presenter for channel
 * contents. handleChannelAllContentsResult then fills the list and settles the empty or loading
 * state.
 */
package com.dravator.basic.main.search.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.UrlSearchFragmentPresenter;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.UrlSearchFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchUrlBinding;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UrlSearchFragment extends BaseViewBindingFragment<FragmentSearchUrlBinding> implements UrlSearchFragmentWrapper.View {
    public String contentType;
    /**
     * Set in initBundle; it becomes the pageType of the search URL, and only value 2 builds the
     * native news list.
     */
    public int searchType;
    public String searchKeyword;
    public EmptyLayout emptyLayout;
    public NewsListAdapter newsAdapter;
    public ChannelBean channel;
    /**
     * Supplies the id of the channel object built in initData, which the channel contents request
     * reads.
     */
    public String channelId;
    public ChannelLoadedListener channelLoadedListener;

    public interface OnMoreClickListener {
    }

    public UrlSearchFragmentWrapper.Presenter presenter;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        contentType = bundle.getString("type");
        searchKeyword = bundle.getString("search_key");
        channelId = bundle.getString("channelId");
        // For example, "应用服务" maps to 3, and any unlisted type maps to 2. The bundle must carry a
        // non-null "type", because switching on a null string throws.
        switch (contentType) {
            case "到店商品":
                searchType = 5;
                break;
            case "电商商品":
                searchType = 4;
                break;
            case "应用服务":
                searchType = 3;
                break;
            default:
                searchType = 2;
                break;
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        emptyLayout = findViewById(R.id.empty_view);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Only the id is set here. fetchChannelContents reads every other field it sends from this
        // same object.
        channel = new ChannelBean();
        channel.setId(channelId);
        // A news search loads the page into flUrlContainer and adds the news list. Every other
        // type loads only the page, into flUrlContainer2.
        if (searchType==2) {
            // error type 25: loading state until the news list arrives
            emptyLayout.setErrorType(EmptyLayout.GIF_LOAD);
            addUrlFragment(R.id.flUrlContainer);
            RecyclerView rvNewsList = findViewById(R.id.rvNewsList);
            HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(context)
                    .drawable(com.dravator.basic.core.R.drawable.divider_news_list)
                    .build();
            rvNewsList.addItemDecoration(build);
            newsAdapter = new NewsListAdapter(getContext());
            // The cast assumes the adapter holds only NewsItemBean items, which setList in
            // handleChannelAllContentsResult supplies.
            newsAdapter.setOnItemClickListener((adapter, view, position) -> {
                NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
                ARouterUtils.openNewsDetail(context, newsItemBean, null);
            });
            rvNewsList.setAdapter(newsAdapter);
            findViewById(R.id.tvMore).setOnClickListener(v -> {
            });

        }else {
            addUrlFragment(R.id.flUrlContainer2);
        }

    }


    public void addUrlFragment(int containerViewId) {
        WebBean webBean = new WebBean();
        webBean.setType(3);
        StringBuilder url= new StringBuilder();
        // For example, searchType 4 with keyword abc outside HuiZhou gives
        // "MediaConvergenceXinhua-qmtSearch#/?pageType=4&keywords=abc". The keyword is encoded
        // before it is appended.
        url.append("MediaConvergenceXinhua-").append(SiteUtil.isHuiZhou() ? "HuiZhouSearch" : "qmtSearch").append("#/?pageType=").append(searchType).append("&keywords=").append(Uri.encode(searchKeyword));
        webBean.setUrl(url.toString());
        UrlFragment urlFragment = UrlFragment.newInstance(webBean,false);
        // Runs when the web page finishes loading, so a news search requests its list only after
        // the page is up. It returns null to satisfy the callback's return type.
        urlFragment.setOnLoadFinished(()->{
            if (searchType == 2) {
                fetchChannelContents();
            }
                return null;
        });
        addFragment(containerViewId, urlFragment, UrlFragment.class.getName());
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // A null list from the result becomes an empty list, so setList and the empty check below
        // get a list.
        List<NewsItemBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
        // Keeps at most the first three items; for example, five results show items 0 to 2.
        // subList gives a view backed by the result's list.
        if (list != null && list.size() >3) {
            list=list.subList(0,3);
        }
        newsAdapter.setList(list);
        ConstraintLayout clContainer = findViewById(R.id.cl_container);
        // With no news, the news block is hidden. Whether the no-data state shows is then left to
        // the web container's height after its next layouts.
        if (list==null || list.isEmpty()) {
            clContainer.setVisibility(View.GONE);
            View flUrlContainer = findViewById(R.id.flUrlContainer);
            flUrlContainer.addOnLayoutChangeListener(new ContainerLayoutChangeListener(this, flUrlContainer));
        }else {
            // With news, the loading state is hidden 1000 ms later, after the block is already
            // shown.
            emptyLayout.postDelayed(() -> emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT), 1000);
            clContainer.setVisibility(View.VISIBLE);
        }
    }

    private void fetchChannelContents() {
        GetChannelAllContentsParams getChannelAllContentsParams = new GetChannelAllContentsParams();
        // A virtual channel sends no channel id. A channel whose source type is "other" sends its
        // other channel id instead of its own id.
        if (!channel.isVirtual()) {
            getChannelAllContentsParams.setChannelId(TextUtils.equals(channel.getSourceType(), "other") ? channel.getOtherChannelId() : channel.getId());
        }
        getChannelAllContentsParams.setChannelCode(channel.getAlias());
        getChannelAllContentsParams.setChannelSource(channel.getSourceType());
        getChannelAllContentsParams.setPageNum(1);
        getChannelAllContentsParams.setKeyword(searchKeyword);
        // Sends search type 1 when the title-search preference is on, and 0 otherwise.
        getChannelAllContentsParams.setSearchType(SPUtils.getBoolean(context, "KEY_IS_TITLE_SEARCH") ? 1 : 0);
        getChannelAllContentsParams.setColor(AppThemeInstance.getInstance().getThemeColor());
        // The presenter is created only if setPresenter has not already supplied one; later
        // fetches reuse it.
        if (presenter == null) {
            presenter = new UrlSearchFragmentPresenter(context, this);
        }
        presenter.loadUrlChannelContents(getChannelAllContentsParams);
    }


    @Override
    public void setPresenter(UrlSearchFragmentWrapper.Presenter o) {
        this.presenter = o;
    }

    @Override
    public void handleError(boolean requestSource, String msg, int code, String strResult) {

    }
}
