/*
 * Chooses what fills fl_leader_fragment_container in the parent fragment manager. On lazy resume,
 * the presenter loads the first-level leader channels. handleFirstLeaderChannel or handleError
 * then puts in a LeaderParentFragment when the list is non-empty, or
 * LeaderListFragment.getInstance(0) otherwise. Separately, a RefreshLeaderEvent loads the bound
 * channel's news list and shows its top items in rvTopNews. The presenter is created in initData,
 * so getData relies on initData having run before onLazyLoadResume.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLeaderHomeBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/LeaderParentFragment")
public class LeaderHomeFragment extends BaseTitleFragment<FragmentLeaderHomeBinding> implements LeaderHomeWrapper.View {
    /**
     * Read from the "channel" bundle entry. While it is null, getTopNews sends no request.
     */
    private ChannelBean channelBean;
    /**
     * Assigned by both initData and setPresenter; whichever runs later wins.
     */
    private LeaderHomePresenter presenter;

    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        channelBean = savedInstanceState.getParcelable("channel");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(android.view.View.GONE);
        viewDivider.setVisibility(android.view.View.GONE);
        // Styles 0 and 1 share one container colour, and style 0 also sets the top image. Style 3
        // uses the other colour and also colours rvTopNews. Any other value gets that other colour
        // without the list background.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 0) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
            viewBinding.ivBgTop.setImageResource(R.drawable.ic_government_platform_bg);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
            viewBinding.rvTopNews.setBackgroundResource(R.color.login_register_bg);
        } else {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.presenter = new LeaderHomePresenter(context, this);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        getData();
    }

    public void getData() {
        // The answer arrives asynchronously through handleFirstLeaderChannel or handleError.
        presenter.requestFirstLeaderChannel();
    }

    @Override
    public void handleError(boolean nextFlag, String msg, int code, String emptyMsg) {
        // The isAdded check keeps getParentFragmentManager from being called on a detached
        // fragment, where it throws. The error details are not used; every error falls back to the
        // list fragment.
        if (isAdded()) {
            LeaderListFragment leaderListFragment = LeaderListFragment.getInstance(0);
            FragmentUtils.replace(getParentFragmentManager(), leaderListFragment, R.id.fl_leader_fragment_container);
        }
    }

    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {
        if (isAdded()) {
            // Assumes result is non-null; an empty or null list takes the same fallback as an
            // error.
            List<LeaderChannelBean> list = result.getList();
            if (list == null || list.size() == 0) {
                LeaderListFragment leaderListFragment = LeaderListFragment.getInstance(0);
                FragmentUtils.replace(getParentFragmentManager(), leaderListFragment, R.id.fl_leader_fragment_container);
            } else {
                LeaderParentFragment leaderParentFragment = LeaderParentFragment.getInstance(list);
                // Marked as first level before the transaction, so the flag is set when the new
                // fragment is created.
                leaderParentFragment.setFirstLevel(true);
                FragmentUtils.replace(getParentFragmentManager(), leaderParentFragment, R.id.fl_leader_fragment_container);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshLeaderEvent event) {
        getTopNews();
    }

    private void getTopNews() {
        if (channelBean == null) return;
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .requestNewsContentAsync("https://www.portal.example/json/channel/" + channelBean.getAlias() + "/list.json")
                .subscribeOn(Schedulers.io())
                .map(new ResultTransformer(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        // Assumes a non-null result from the transformer. Only the top-flagged
                        // items go on.
                        List<NewsItemBean> list = result.getList();
                        List<NewsItemBean> topItems = new ArrayList<>();
                        if (list != null) {
                            for (NewsItemBean newsItemBean : list) {
                                // Any value above zero counts as top, and order is kept. For
                                // example, items flagged 0, 2 and 1 give the second and third
                                // items.
                                if (newsItemBean.getIsTop() > 0) {
                                    topItems.add(newsItemBean);
                                }
                            }
                        }
                        // With no top items, rvTopNews keeps whatever adapter and content it
                        // already had.
                        if (!topItems.isEmpty()) {
                            // A new adapter is made and set on each event, replacing the previous
                            // one and its data.
                            ChannelHeaderListAdapter channelHeaderListAdapter = new ChannelHeaderListAdapter(context);
                            channelHeaderListAdapter.channelBean = channelBean;
                            viewBinding.rvTopNews.setAdapter(channelHeaderListAdapter);
                            List<TopNewsInfo.SyChannelBean> channelBeanList = new ArrayList<>();
                            TopNewsInfo.SyChannelBean topChannel = new TopNewsInfo.SyChannelBean();
                            topChannel.setChannelId(channelBean.getId());
                            topChannel.setChannelCode(channelBean.getAlias());
                            topChannel.setChannelName(channelBean.getName());
                            topChannel.setNewsItemBeans(topItems);
                            channelBeanList.add(topChannel);

                            // The list of SyChannelBean is passed through a raw List cast. It
                            // holds exactly one entry built from the bound channel.
                            ChannelHeaderData channelHeaderData = new ChannelHeaderData(20000, (List) channelBeanList);
                            channelHeaderListAdapter.updateOrInsert(false, channelHeaderData);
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

    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        // The cast requires a LeaderHomePresenter; any other Presenter implementation throws
        // ClassCastException.
        this.presenter = (LeaderHomePresenter) presenter;
    }
}
