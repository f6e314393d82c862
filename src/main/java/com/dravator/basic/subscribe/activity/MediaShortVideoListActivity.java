package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.services.SubscribeService;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A media account's short videos; only the share sheet names it: its delete entry removes the
 * video after a confirmation.
 */
public class MediaShortVideoListActivity extends AppCompatActivity {
    public static void startAction(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, MediaShortVideoListActivity.class).putExtras(bundle));
    }


    public static void deleteVideo(Activity activity, int position, MediaBean item) {
        new AlertDialog.Builder(activity)
                .setMessage("确定删除该视频吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    HashMap<String, String> map = new DeletePaiPaiParams().getMapNotNull();
                    map.put("id", item.getId());
                    RetrofitManager.getInstance().retrofit.create(SubscribeService.class).deletePaiPai(map)
                            .enqueue(new Callback<CommonResponse>() {
                                @Override
                                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                    HToast.show(response.body() != null && response.body().isSuccess() ? "已删除" : "删除失败");
                                }

                                @Override
                                public void onFailure(Call<CommonResponse> call, Throwable t) {
                                    HToast.show("删除失败");
                                }
                            });
                })
                .show();
    }
}
