package com.dravator.basic.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;


import androidx.room.Room;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynovel.statistics.db.RecordDb;
import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.service.statistic.BaseStatisticsService;
import com.dravator.basic.common.service.statistic.PZHStatisticsService;
import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.host.AppHost;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Jobs of part lower (dao logic, logic service, update, statistics, certification, lottery, carousel) from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class LowerJobsTest {

    @Test
    public void startDownloadsTheThemeTabIcons() throws Exception {
        AppHost.startApp();
        AppHost.idle(2);
        File icon = new File(AppThemeInstance.getInstance().getNavIconPath(), "icon.png");
        assertTrue("tab icon downloaded to " + icon, icon.isFile());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/icon.png")), Files.readAllBytes(icon.toPath()));
        assertTrue(new File(AppThemeInstance.getInstance().getNavIconPath(), "icon_active.png").isFile());
    }

    @Test
    public void logicServiceAnswersARequestBundle() throws Exception {
        AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        IBinder[] bound = new IBinder[1];
        app.bindService(new Intent(app, ALogicService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        AppHost.idle(1);
        SendRequestAidlInterface logic = SendRequestAidlInterface.Stub.asInterface(bound[0]);
        List<Bundle> replies = new ArrayList<>();
        logic.registerListenerWithTag(new OnReplayAidlInterface.Stub() {
            @Override
            public void onReplay(int messageType, Bundle data) {
                replies.add(data);
            }
        }, "jobs-test");
        NewsDetailParams params = new NewsDetailParams();
        params.setId("n-0001");
        params.setContentType(1);
        Bundle request = new Bundle();
        request.putString("request_logic", RequestNewsDetailLogic.class.getName());
        request.putString("presenter", "jobs-test");
        request.putParcelable("logic_param_key", params);
        logic.sendRequest(request);
        AppHost.idle(3);

        assertEquals(1, replies.size());
        replies.get(0).setClassLoader(app.getClassLoader());
        NewsDetailResult result = replies.get(0).getParcelable("ret");
        assertNotNull("reply carries the result: " + replies.get(0).getString("error"), result);
        assertEquals("城市地铁三号线今日开通运营", result.getArticleDetailResult().getTitle());
    }

    @Test
    public void jointCertificationOpensForASignedInUser() throws Exception {
        Activity shell = AppHost.startApp();
        UserCache.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"u-1001\",\"username\":\"张三\"}", UserInfoBean.class));
        ParseUrl.Companion.parseInnerModule(shell, "innerModule:45");
        AppHost.idle(1);
        Activity page = AppHost.next();
        assertTrue(String.valueOf(page), page instanceof MCertificationActivity);
        View root = page.getWindow().getDecorView();
        assertNotNull(AppHost.findText(root, "媒体认证"));
        AppHost.findText(root, "企业").performClick();
        AppHost.idle(1);
        AppHost.findText(root, "所在地区").performClick();
        AppHost.idle(1);
        assertNotNull("the company form's area picker", AppHost.findText(root, "请选择企业所在地区"));
    }

    @Test
    public void startStartsTheStatisticsAndRecordsTheBaseInfo() throws Exception {
        AppHost.startApp();
        BaseStatisticsService statistics = (BaseStatisticsService) ARouter.getInstance().navigation(PZHStatisticsService.class);
        assertTrue(statistics.isInitSdk());
        RecordDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), RecordDb.class, "RecordDb").allowMainThreadQueries().build();
        String rows = "";
        for (int i = 0; i < 50 && !rows.contains("\"type\":991"); i++) {
            Thread.sleep(100);
            rows = String.valueOf(db.recordDao().getAll().stream().map(r -> r.getContent()).collect(java.util.stream.Collectors.toList()));
        }
        db.close();
        assertTrue("the start's base-info event is stored for upload: " + rows, rows.contains("\"type\":991"));
    }
}
