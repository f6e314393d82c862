package com.dravator.basic.core.js;

import static com.dravator.host.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.TextView;

import com.dravator.host.AppHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the host hands the app after its start: the launcher's shortcut answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class BridgeJobsTest {

    @Test
    public void districtShortcutAddedAgainIsUpdatedNotPinnedAgain() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == com.dravator.basic.main.R.id.tv_foot_name && "本地".equals(((TextView) v).getText().toString())));
        AppHost.idle(2);
        tap(AppHost.findText(root, "我的区县"));
        AppHost.idle(4);
        for (int i = 0; i < 2; i++) {
            root.findViewById(com.dravator.basic.main.R.id.tv_location).performClick();
            AppHost.idle(1);
            ShadowDialog.getLatestDialog().findViewById(com.dravator.basic.main.R.id.tv_add_to_desk).performClick();
            AppHost.idle(1);
        }
        // The second add finds the pinned shortcut and updates it instead of asking the launcher again.
        assertEquals("更新成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void districtShortcutIsPinnedAndTheLaunchersAnswerReachesTheApp() throws Exception {
        Activity shell = AppHost.startApp();
        View root = shell.getWindow().getDecorView();
        tap(AppHost.find(root, v -> v.getId() == com.dravator.basic.main.R.id.tv_foot_name && "本地".equals(((TextView) v).getText().toString())));
        AppHost.idle(2);
        tap(AppHost.findText(root, "我的区县"));
        AppHost.idle(4);
        // The user opens the district picker and adds the chosen district to the home screen.
        root.findViewById(com.dravator.basic.main.R.id.tv_location).performClick();
        AppHost.idle(1);
        ShadowDialog.getLatestDialog().findViewById(com.dravator.basic.main.R.id.tv_add_to_desk).performClick();
        AppHost.idle(1);
        // The launcher pins it and answers through the callback the app registered.
        List<ShortcutInfo> pinned = shell.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals("城区", pinned.get(0).getShortLabel().toString());
        assertEquals("the app tells the user", "创建成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
