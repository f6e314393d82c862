/*
 * Handles the two kinds of tap on a recommended-account row. A content tap routes to the account's
 * media home. A follow tap sends a signed-out user to the login page; otherwise it calls the
 * subscribe service to unfollow an account already followed or to follow one that is not. The
 * request runs on an IO thread and its result comes back on the main thread. There, only a
 * successful response flips both the bean's subscribe flag and the button's state.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.adapter.NewsRecommendRecyclerAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.services.SubscribeService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Recommended accounts row: an account opens its media page; its follow button follows or, when
 * followed, unfollows it once signed in.
 */
public class NewsSubRecommendHolder implements NewsRecommendRecyclerAdapter.OnItemChildClickListener {

    @Override
    public void onContentClick(Context context, SubscribeBean bean) {
        ARouterUtils.startMediaHome(context, bean);
    }

    @Override
    public void onFollowClick(SubscribeBean bean, View followView) {
        // Without a login no request is sent, and the flag and the button keep their current
        // state.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.openLogin(followView.getContext(), null, null);
            return;
        }
        // Only the value 1 counts as followed; any other value sends a follow request.
        boolean followed = bean.getIsSubscribe() == 1;
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(bean.getId());
        SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
        (followed ? service.delMedia(params.getMap()) : service.followMedia(params.getMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && response.isSuccess()) {
                        // The flag and the button flip together and only on success; for example,
                        // 1 becomes 0 after an unfollow. followView must be a FollowButton for
                        // this cast, and failures are only printed.
                        bean.setIsSubscribe(followed ? 0 : 1);
                        ((FollowButton) followView).setFollowed(!followed);
                    }
                }, Throwable::printStackTrace);
    }
}
