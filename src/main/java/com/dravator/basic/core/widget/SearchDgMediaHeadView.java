/*
 * A search header that lists media accounts in a RecyclerView and lets the user open one, open the
 * full media search, or follow and unfollow an account. An item tap searches by the item's name. A
 * follow-button tap goes through a login check and then switchSubscribe, which calls the subscribe
 * service off the main thread. On success it updates the item's isSubscribe flag, the local follow
 * table and the row. Rows are refreshed with payload 1, so the payload convert redraws only the
 * follow button.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchDgMediaHeadView extends RelativeLayout {

    public static final int ZERO_VALUE = 0;


    /**
     * Created once in the constructor. setListData replaces its list, and the follow callbacks
     * look up rows in it.
     */
    public final SearchDgMediaAdapter adapter;

    public SearchDgMediaHeadView(Context context) {
        super(context);
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its RecyclerView and more button.
        inflate(context, R.layout.item_search_dg_media_header, this);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new SearchDgMediaAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SubscribeBean subscribeBean = (SubscribeBean) adapter.getItem(position);
            // A null item passes a null name on rather than throwing here.
            ARouterUtils.openSearchMediaResult(getContext(), subscribeBean == null ? null : subscribeBean.getName());
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SubscribeBean item = (SubscribeBean) adapter.getItem(position);
                // Ignore the tap if no item is found at the position.
                if (item == null) {
                    return;
                }
                // Only taps on the follow button act; any other child id is ignored.
                int id = view.getId();
                if (id == R.id.follow_btn) {
                    UserCache cache = UserCache.getInstance();
                    // A logged-out user is sent to the login page and no follow request is made.
                    if (cache.isLogin()) {
                        switchSubscribe(item);
                    } else {
                        ARouterUtils.openLogin(getContext(), null, null);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_more).setOnClickListener(v -> ARouterUtils.openSearchMedia(v.getContext(), true));
    }

    public void setListData(List<SubscribeBean> data) {
        adapter.setList(data);
    }

    // Unfollows the media when it is followed, follows it otherwise
    private void switchSubscribe(SubscribeBean bean) {
        // An isSubscribe value of 1 means followed; any other value, including 0, takes the follow
        // branch.
        if (bean.getIsSubscribe() == 1) {
            FollowMediaParams params = new FollowMediaParams();
            params.setMediaId(bean.getId());
            // The request runs on the IO scheduler and its result is delivered on the main thread.
            // The stream is composed with RxUtils.bindToContext for this view's context.
            RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                    .delMedia(params.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(getContext()))
                    .subscribe(new Observer<CommonResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            // Local state changes only on a successful response. A failed
                            // response, or an error reaching the empty onError, leaves the item
                            // and button as they were.
                            if (commonResponse != null && commonResponse.isSuccess()) {
                                bean.setIsSubscribe(0);
                                // Remove the local follow record for this media id so local state
                                // matches the server.
                                AppDataBase.getDatabase(getContext())
                                        .getMediaFollowDao().cancelFollow(bean.getId());
                                // Payload 1 makes the adapter rebind only the follow button.
                                // getItemPosition looks the row up by the bean itself, so the
                                // position is found at reply time, not request time.
                                adapter.notifyItemChanged(adapter.getItemPosition(bean), 1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            FollowMediaParams params = new FollowMediaParams();
            params.setMediaId(bean.getId());
            RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                    .followMedia(params.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToContext(getContext()))
                    .subscribe(new Observer<CommonResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                            if (commonResponse != null && commonResponse.isSuccess()) {
                                // On success the follow record is stored, the flag is set to 1 and
                                // the row is refreshed; then a follow statistic is sent.
                                AppDataBase.getDatabase(getContext())
                                        .getMediaFollowDao().follow(new MediaFollowData(bean.getId()));
                                bean.setIsSubscribe(1);
                                adapter.notifyItemChanged(adapter.getItemPosition(bean), 1);
                                HashMap<String, String> map = new HashMap<>();
                                // params comes from the enclosing method, so the id reported is
                                // the one sent in the request.
                                map.put("id", params.getMediaId());
                                AppStatisticUtils.getInstance().mediaFollow(map);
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
    }

    /**
     * Adapter for the media rows. Registering follow_btn as a child click view is what routes its
     * taps to the header's OnItemChildClickListener.
     */
    public static class SearchDgMediaAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {

        public SearchDgMediaAdapter() {
            super(R.layout.item_search_dg_media);
            addChildClickViewIds(R.id.follow_btn);
        }

        @Override
        public final void convert(@NotNull BaseViewHolder helper, SubscribeBean item) {
            helper.<TextView>getView(R.id.tv_name).setText(item.getName());
            // Loads the logo through ImageLoaderUtils, with ic_circle_replace passed for both
            // drawable arguments.
            ImageLoaderUtils.loadRoundedImageWithPlaceholders(3, getContext(), helper.getView(R.id.iv_img), item.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            helper.getView(R.id.iv_logo_v).setVisibility(item.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            // The follow button is hidden on the user's own media, so the user cannot follow
            // themselves from this list.
            boolean isSelfMedia = UserCache.getInstance().isSelfMedia(item.getId());
            FollowButton btnFollow = helper.getView(R.id.follow_btn);
            btnFollow.setFollowed(item.getIsSubscribe() == 1);
            btnFollow.setVisibility(!isSelfMedia ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void convert(@NotNull BaseViewHolder helper, SubscribeBean item, @NotNull List<?> payloads) {
            super.convert(helper, item, payloads);
            // Only payload value 1 is acted on. It re-reads isSubscribe and updates just the
            // follow button, leaving name, logo and badge as they were.
            if (!payloads.isEmpty()) {
                for (Object object : payloads) {
                    if (object instanceof Integer) {
                        int payload = (int) object;
                        if (payload == 1) {
                            final FollowButton btnFollow = helper.getView(R.id.follow_btn);
                            btnFollow.setFollowed(item.getIsSubscribe() == 1);
                        }
                    }
                }
            }
        }
    }
}
