/*
 * Picks the channel to show in one of three ways: a parcelled non-virtual ChannelBean is shown at
 * once; otherwise "channelCode" is resolved through ChannelUtil.getChannelByAlias, or, without a
 * code, "channelId" is sent to MainService. The lookup runs on the io scheduler, is delivered on
 * the main thread and is bound to the activity's lifecycle through RxUtils. A result with an id
 * reaches showChannel, while an empty id or any error shows the same offline message. showChannel
 * either hands a link channel to AutoLoginUtils and finishes, or adds the channel's fragment to
 * fl_content.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.platform.AutoLoginUtils;
import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.main.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A channel's own page: the channel passed in whole ("channel"), or the one looked up by
 * "channelCode" or "channelId", shown through its channel fragment.
 */
@Route(path = "/main/NewsActivity")
public class NewsActivity extends BaseActivity<BasePresenter<?>> {
    private TextView titleTv;
    private EmptyLayout emptyLayout;

    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }

    @Override
    public void initData() {
        titleTv = rootView.findViewById(R.id.title_tv);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(NewsActivity::onNewsClick);
        titleTv.setVisibility(View.VISIBLE);
        // getExtras is null when the intent has none; the empty Bundle then leads, with no code,
        // to a request with a null id.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ChannelBean channel = extras.getParcelable("channel");
        // A virtual channel is not shown as passed; it falls through to the lookup by the other
        // extras.
        if (channel != null && !channel.isVirtual()) {
            showChannel(channel);
            return;
        }
        // The passed name fills the title while loading; showChannel overwrites it with the
        // channel's own name.
        titleTv.setText(extras.getString("channelName"));
        String code = extras.getString("channelCode");
        Observable<ChannelBean> request;
        int kind;
        if (!TextUtils.isEmpty(code)) {
            request = ChannelUtil.getChannelByAlias(code);
            kind = 1;
        } else {
            ChannelInfoParams params = new ChannelInfoParams();
            params.setId(extras.getString("channelId"));
            request = RetrofitManager.getInstance().getRetrofit().create(MainService.class).requestChannelInfoAsync(params.getMap());
            // kind records which lookup was chosen and is handed to NewsActivityConsumer.
            kind = 2;
        }
        // doOnSubscribe sits after subscribeOn, so its callback runs on the thread that calls
        // subscribe, not on io.
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) new NewsActivityConsumer(this, kind))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToActivity(this))
                .subscribe(bean -> {
                    if (!TextUtils.isEmpty(bean.getId())) {
                        showChannel(bean);
                    } else {
                        emptyLayout.showState(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线");
                    }
                }, e -> emptyLayout.showState(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线"));
    }

    private void showChannel(ChannelBean channel) {
        titleTv.setText(channel.getName());
        // Hides the loading or error state before the content is shown.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A link channel that opens elsewhere closes this page.
        if (TextUtils.equals(channel.getSourceType(), "link") && AutoLoginUtils.handleUrl(this, channel.getLinkUrl(), null, null)) {
            finish();
            return;
        }
        addFragment(R.id.fl_content, Channel2FragmentUtils.createChannelFragment(this, channel));
    }

    /**
     * Only switches the empty layout to loading; keepTaskDisposable and keepRequestDisposable both
     * route here.
     */
    public static void keepDisposable(NewsActivity activity, Disposable disposable) {
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public static void keepTaskDisposable(NewsActivity activity, Disposable disposable) {
        keepDisposable(activity, disposable);
    }

    public static void keepRequestDisposable(NewsActivity activity, Disposable disposable) {
        keepDisposable(activity, disposable);
    }

    /** The back button closes the page. */
    public static void onNewsClick(View view) {
        // The id check limits this to the back button, and the instanceof test guards the cast.
        if (view.getId() == R.id.left_btn && view.getContext() instanceof NewsActivity) {
            ((NewsActivity) view.getContext()).finish();
        }
    }
}
