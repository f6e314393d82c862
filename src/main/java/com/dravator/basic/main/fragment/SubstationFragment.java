/*
 * Shows a page of channel tabs with a header image, an optional back button and a search button.
 * initBundle reads the channel code, the back-button flag, the header image and an optional
 * ready-made channel list. initWidget then builds the header and tab strip from those fields, and
 * initData fills the tabs either from that list or from channel JSON fetched by code. After a
 * fetch, the sub-channels of each channel are requested and stored on the matching channel bean.
 * The search button flattens whatever sub-channels have arrived into one list for the search page.
 */
package com.dravator.basic.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SubstationV2TabAdapter;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseTitleFragment<FragmentSubstationBinding> {
    private String code;
    private boolean needBackBtn;
    private String headBgImg;
    private SubstationV2TabAdapter tabAdapter;
    private int appColor;
    /**
     * Holds the tab channels, taken from the arguments or from the fetch; sub-channel lists are
     * later attached to these same objects, which is what searchClick reads.
     */
    private List<ChannelBean> channelBeans;
    /**
     * Reused across searches and handed to the search page under KEY_DATA.
     */
    private ArrayList<ChannelBean> allSubstationList = new ArrayList<>();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The theme color becomes the start color of the tab indicator below, which fades to a
        // fixed end color.
        appColor = AppThemeInstance.getInstance().getAppThemeColor();

        viewBinding.ivSearch.setOnClickListener(this::searchClick);

        SingleConfig.ConfigBuilder builder = ImageLoader.with(context);
        builder.errorPic = R.drawable.vc_default_image_4_3;
        // headBgImg is set only by initBundle; if the image fails to load, the error drawable is
        // shown instead.
        builder.url = headBgImg;
        builder.into(viewBinding.ivMainColumnBg);

        // The base class title bar is hidden because this layout supplies its own back and search
        // icons.
        titleBar.setVisibility(View.GONE);

        // 初始化Tab
        tabAdapter = new SubstationV2TabAdapter(getChildFragmentManager());
        // The pager gets its adapter before the tab strip is bound to it; the adapter starts empty
        // and is filled by updateTabList.
        viewBinding.viewPager.setAdapter(tabAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(appColor);
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));

        // needBackBtn defaults to false when the argument is absent; the icon is then INVISIBLE,
        // so it still takes up its space in the layout.
        if (needBackBtn) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            // The top margin set next moves the icon down by the status bar height; the cast
            // requires the parent of ivBack to be a RelativeLayout.
            viewBinding.ivBack.setOnClickListener(this::backClick);
            // 状态栏高度
            int statusBarHeight = SystemBarUtils.getStatusBarHeight(context);
            ((RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams()).topMargin =
                    statusBarHeight;
        } else {
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    void searchClick(View view) {
        // The list is rebuilt on each search from the sub-channels loaded so far.
        allSubstationList.clear();
        // updateAllSubstation only appends, so the clear above is what stops a second tap from
        // listing each sub-channel twice.
        updateAllSubstation();
        Bundle bundle = new Bundle();
        // KEY_DATA is the same key under which initBundle reads a ready-made channel list.
        bundle.putParcelableArrayList("KEY_DATA", allSubstationList);
        ARouterUtils.navigate(null, bundle, "/main/GovernmentServiceSearchActivity");
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    void backClick(View view) {
        getActivity().finish();
    }

    /**
     * The intent's extras become the fragment's arguments; an intent without extras leaves the
     * arguments null.
     */
    public static SubstationFragment newInstance(Intent intent) {
        SubstationFragment substationFragment = new SubstationFragment();
        substationFragment.setArguments(intent.getExtras());
        return substationFragment;
    }

    /**
     * Appends the sub-channel list of every channel in order and skips channels without one; for
     * example, channels holding 2, none and 3 sub-channels add 5 entries.
     */
    private void updateAllSubstation() {
        if (channelBeans == null) {
            return;
        }
        for (ChannelBean channelBean :
                channelBeans) {
            List<ChannelBean> subChannelList = channelBean.getSubChannelList();
            if (subChannelList != null) {
                allSubstationList.addAll(subChannelList);
            }
        }
    }

    /**
     * Appends to the adapter's existing channels rather than replacing them, then refreshes both
     * the pager adapter and the tab strip so they agree.
     */
    private void updateTabList(List<ChannelBean> channelBean) {
        if (channelBean != null) {
            // With 4 or more channels, equal tab spacing is switched off; with 3 or fewer, the
            // strip keeps its current setting.
            if (channelBean.size() > 3) {
                viewBinding.slidingTab.setTabSpaceEqual(false);
            }
            tabAdapter.channels.addAll(channelBean);
            tabAdapter.notifyDataSetChanged();
            viewBinding.slidingTab.notifyDataSetChanged();
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            code = bundle.getString("channelCode");
            needBackBtn = bundle.getBoolean("needBackBtn", false);
            headBgImg = bundle.getString("photo_detail_imgsrc");
            channelBeans =
                    bundle.getParcelableArrayList("KEY_DATA");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // With a list from the arguments, nothing is fetched and no sub-channel requests are made,
        // so search only sees sub-lists those beans already carry.
        if (channelBeans != null) {
            updateTabList(channelBeans);
        } else {
            // The request path is built from code; a null code is concatenated as the text "null".
            RetrofitManager.getInstance().retrofit.create(MainService.class)
                    .getChannelListByJson("https://www.channel-data.example/json/channel/" + code + ".channeljson")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(context))
                    .subscribe(new Observer<ChannelListResult>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ChannelListResult result) {
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            if (result != null) {
                                // The fetched list replaces channelBeans, so later sub-channel
                                // results and searches work on these objects.
                                channelBeans = result.getList();
                                if (channelBeans != null) {
                                    updateTabList(channelBeans);
                                    for (ChannelBean substationChannel :
                                            channelBeans) {
                                        // Each result is matched back to its bean by alias, so the
                                        // order in which the requests return does not matter.
                                        requestSubstationListByChannel(substationChannel.getAlias());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No channels came: the page says so instead of staying blank.
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Loads the sub-channels of one channel through ChannelUtil and attaches them to the first
     * bean in channelBeans whose alias equals channelCode; a null result, or no matching alias,
     * changes nothing. TextUtils.equals treats two null aliases as equal.
     */
    public void requestSubstationListByChannel(String channelCode) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channelCode);
        ChannelUtil.loadChannelList(context, params, new ChannelUtil.OnChannelLoadedListener() {
            @Override
            public void onChannelLoaded(ChannelListResult result) {
                if (result != null) {
                    if (channelBeans != null) {
                        for (ChannelBean channelBean :
                                channelBeans) {
                            if (TextUtils.equals(channelBean.getAlias(), channelCode)) {
                                // A null list from the result is stored as it is;
                                // updateAllSubstation later skips it.
                                channelBean.setSubChannelList(result.getList());
                                // Returning at the first match means a second bean with the same
                                // alias keeps its old sub-channels.
                                return;
                            }
                        }
                    }
                }
            }
        });
    }
}
