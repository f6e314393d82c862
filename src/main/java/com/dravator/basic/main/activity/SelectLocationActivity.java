/*
 * Builds a one-column list with the passed root district first and its child districts, fetched
 * from MainService, after it. The row whose id matches the current district is drawn in the theme
 * colour. Tapping a row posts it on the default EventBus and closes the page. initData sets up the
 * adapter before it starts the request, so the list stays empty until the response or an error
 * fills it, and both of those paths put the root first. The "channel" extra must be present,
 * because its alias and long code form the request.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The district picker of the district page (DistrictFragment's selector, route /main/selectLocationActivity): the
 * root channel ("channel") and its child channels, as the page lists them, with the page's current district
 * ("current_channel") in the theme colour. A tapped district is sent to the page as ChangeChannel, which it accepts
 * for the root or a child of it, and the picker closes.
 */
@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity {

    /**
     * Root district from the "channel" extra. It heads the list in both the success and error
     * paths, and its fields key the request.
     */
    private ChannelBean originChannel;
    /**
     * District the opener currently shows. It may be null, and then no row is tinted.
     */
    private ChannelBean currentChannel;
    private BaseQuickAdapter<ChannelBean, BaseViewHolder> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_select_location;
    }

    @Override
    public void initData() {
        // Read before the request is built, so a missing "channel" extra makes the getAlias call
        // below throw a NullPointerException.
        originChannel = getIntent().getParcelableExtra("channel");
        currentChannel = getIntent().getParcelableExtra("current_channel");
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Read once here and captured by convert, so rows keep this colour for as long as the
        // picker is open.
        int themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        adapter = new BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_location) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
                TextView name = holder.getView(R.id.tv_name);
                name.setText(item.getName());
                // Ids are compared with equals, not by reference: only a row whose id equals the
                // current id is tinted. A null current id, or a null current district, tints no
                // row.
                boolean current = currentChannel != null && currentChannel.getId() != null && currentChannel.getId().equals(item.getId());
                name.setTextColor(current ? themeColor : getColor(android.R.color.black));
            }
        };
        // position indexes the adapter's current list, so position 0 is the root district once
        // data has arrived. The event is posted before finish so the receiver gets it as this page
        // closes.
        adapter.setOnItemClickListener((a, view, position) -> {
            EventBus.getDefault().post(new ChangeChannel(adapter.getItem(position)));
            finish();
        });
        RecyclerView list = rootView.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The request carries the root's alias as the code and its long code, handed over as the
        // map from getMap.
        ChannelListParams params = new ChannelListParams();
        params.setCode(originChannel.getAlias());
        params.setLongCode(originChannel.getLongCode());
        // Work runs on the IO scheduler and results arrive on the main thread, so setList touches
        // the adapter on the UI thread. The stream also passes through
        // RxUtils.bindToActivity(this).
        RetrofitManager.getInstance().getRetrofit().create(MainService.class)
                .requestChannelListByCodeAsync(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToActivity(this))
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        // A fresh list per response: root first, then the children in response
                        // order. A null child list leaves only the root.
                        List<ChannelBean> districts = new ArrayList<>();
                        districts.add(originChannel);
                        if (result.getList() != null) {
                            districts.addAll(result.getList());
                        }
                        // setList replaces the adapter's data with this list instead of appending
                        // to it.
                        adapter.setList(districts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the page still offers the root district alone, so there is
                        // always one row to pick.
                        List<ChannelBean> districts = new ArrayList<>();
                        districts.add(originChannel);
                        adapter.setList(districts);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
