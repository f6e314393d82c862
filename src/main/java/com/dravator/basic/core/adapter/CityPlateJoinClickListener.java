/*
 * Join button for a city plate. A logged-out user is sent to login. A plate already joined opens
 * its page, with the plate id formatted into the page URL. Otherwise the code sends a relatePlate
 * request carrying the id as plateIds. On success it raises the shown member count, marks the bean
 * joined and followed, and posts an AttentionSubjectEvent with the id.
 */
package com.dravator.basic.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.http.BaseObserver;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.constants.Constants;
import com.dravator.basic.dao.model.events.AttentionSubjectEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.BaseResponse;
import com.dravator.basic.dao.model.response.city.CityPlateBean;
import com.dravator.basic.dao.services.MainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public final class CityPlateJoinClickListener implements View.OnClickListener {

    public final Context context;
    public final CityPlateBean bean;
    public final TextView view;

    public CityPlateJoinClickListener(NewsMultiManual3Adapter newsMultiManual3Adapter, Context context, CityPlateBean bean, TextView view) {
        this.context = context;
        this.bean = bean;
        this.view = view;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.goLogin(context, null, null);
            return;
        }
        CityPlateBean plateBean = bean;
        String id = plateBean.getId();
        // Only an isJoin of exactly 1 counts as joined; any other value takes the request path
        // below.
        if (plateBean.getIsJoin() == 1) {
            ARouterUtils.openUrl(view.getContext(), String.format(Constants.CITY_PLATE_URL, id));
            return;
        }
        BaseParam par = new BaseParam();
        Map<String, String> map = par.getMap();
        map.put("plateIds", id);
        // The request runs on the IO scheduler and delivers its callbacks on the main thread,
        // which onSuccess needs because it changes the TextView.
        RetrofitManager.getInstance().retrofit.create(MainService.class).relatePlate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                //关注成功
                int size = (StringUtils.toInt(plateBean.getPeopleNum(), 0)) + 1;
                // The new count is peopleNum plus one, parsed with 0 as the fallback, so "12"
                // shows 13 joined.
                view.setText(StringUtils.roundFormatNumber(size, "人加入"));
                // Writing the count and flags back to the bean keeps later rebinds consistent, and
                // the next click opens the plate page instead of sending the request again.
                plateBean.setPeopleNum(String.valueOf(size));
                plateBean.setIsJoin(1);
                plateBean.setIsFollow(1);
                EventBus.getDefault().post(new AttentionSubjectEvent(id));
            }

            // On failure the bean and text stay unchanged, so the plate still reads as unjoined
            // and a later click retries.
            @Override
            public void onFailure(Throwable throwable) {
               //关注失败
            }
        });
    }
}
