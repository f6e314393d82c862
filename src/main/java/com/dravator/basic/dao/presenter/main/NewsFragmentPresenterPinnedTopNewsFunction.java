/*
 * Step in a news-list chain that, for the first channel of list type 1, fetches the items of a
 * configured channel and combines them with the loaded result through CapturedResultFunction.
 * Other channels, other list types and sites with no pinned channel code pass the result on
 * untouched. A failed fetch also falls back to the original result, so the list still arrives.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.NewsUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterPinnedTopNewsFunction implements Function<NewsContentResult, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterPinnedTopNewsFunction(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final ObservableSource<? extends NewsContentResult> apply(final NewsContentResult newsContentResult) throws Exception {
        if (this.presenter.listType != 1 || this.presenter.channel.getIndex() != 0) {
            return Observable.just(newsContentResult);
        }
        // Channel whose items are pinned on top of the first channel's list
        String topNewsChannelCode;
        // An app-config value takes precedence over the site default, so a configured empty code
        // turns pinning off even on default sites.
        if (AppConfigHas.hasAppConfig("freezeOnTopNewsListChannelCode")) {
            topNewsChannelCode = AppConfigString.getAppConfigString("freezeOnTopNewsListChannelCode");
        } else if (SiteUtil.isDefaultFreezeTopNewsSite()) {
            topNewsChannelCode = "kxcard";
        } else {
            topNewsChannelCode = "";
        }
        if (TextUtils.isEmpty(topNewsChannelCode)) {
            return Observable.just(newsContentResult);
        }
        return NewsUtils.requestChannelList(topNewsChannelCode).map(new CapturedResultFunction(newsContentResult, 0))
                .onErrorReturn(new CapturedResultFunction(newsContentResult, 1));
    }
}
