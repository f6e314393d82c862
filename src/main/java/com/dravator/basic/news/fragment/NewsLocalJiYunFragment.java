/*
 * Loads a local news channel like NewsFragment does, except that its child channels are fetched
 * directly through ChannelUtil on an IO thread instead of through the presenter. The result comes
 * back on the main thread. It is checked against the alias the request was made for, then wrapped
 * in a ChannelListResult and handed to the inherited handleChannelListByCode, so the row is shown
 * or removed the same way as in the parent.
 */
package com.dravator.basic.news.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.js.FragmentAction;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.user.CallbackDispatcher;
import com.dravator.basic.dao.utils.ChannelUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Local news channel ("bendi"): its child channels (the local areas) come straight from ChannelUtil
 * (cache first) instead of the presenter.
 */
@Route(path = "/news/fragment/NewsLocalJiYunFragment")
public class NewsLocalJiYunFragment extends NewsFragment {

    @Override
    public void requestChildChannelList() {
        // Same guards as the parent: the first page only, and a channel with an alias.
        if (pageNum > 1 || channelBean == null || TextUtils.isEmpty(channelBean.getAlias())) {
            return;
        }
        // The alias is captured now so that onChannelListResult can compare it with the channel
        // current at reply time.
        String code = channelBean.getAlias();
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        params.setJsonPath(channelBean.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channelBean.getLongCode());
        // Work runs on the IO scheduler and results arrive on the main thread, where views may be
        // touched. Failures only go to Logger.error, so the row and the empty layout stay as they
        // were.
        ChannelUtil.requestChannelList(context, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CallbackDispatcher(4))
                .doFinally(new FragmentAction(4))
                .subscribe(result -> onChannelListResult(this, code, result.getList()), Logger::error);
    }

    /**
     * A list that arrives after the fragment moved to another channel is dropped.
     */
    public static void onChannelListResult(NewsLocalJiYunFragment fragment, String code, List<ChannelBean> list) {
        // A null channel or a changed alias drops the reply.
        if (fragment.channelBean == null || !TextUtils.equals(code, fragment.channelBean.getAlias())) {
            return;
        }
        // The list is wrapped so that the parent's handler, with its empty-list removal and
        // empty-layout check, can be reused unchanged.
        ChannelListResult result = new ChannelListResult();
        result.setList(list);
        fragment.handleChannelListByCode(result);
    }

    public static void onChildChannelSubscribe(Disposable disposable) {
        Logger.info("local child channels requested");
    }

    public static void onLoadComplete() {
        Logger.info("local child channels loaded");
    }
}
