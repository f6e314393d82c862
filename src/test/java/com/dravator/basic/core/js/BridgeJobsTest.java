package com.dravator.basic.core.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.host.AppHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the host hands the app after its start: the notification's buttons, the launcher's shortcut answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class BridgeJobsTest {

    @Test
    public void radioNotificationCloseButtonEndsThePlayerAndItsNotification() throws Exception {
        Activity shell = AppHost.startApp();
        RTFLiveBean live = new com.google.gson.Gson().fromJson("{\"id\":\"r-0002\"}", RTFLiveBean.class);
        ARouter.getInstance().build("/rft/RtfBroadcastDetailActivity").withParcelable("RTFLiveBean", live).navigation(shell);
        AppHost.idle(1);
        AppHost.next();
        AppHost.idle(3);
        NotificationManager manager = shell.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(101);
        assertNotNull("the radio plays with its notification", shown);
        // The user taps the notification's close button; the system sends the button's broadcast.
        shown.bigContentView.apply(shell.getApplicationContext(), new FrameLayout(shell.getApplicationContext())).findViewById(R.id.iv_audio_close).performClick();
        AppHost.idle(1);
        assertNull("the close button ends the notification", shadowOf(manager).getNotification(101));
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

    /** Taps a view as a finger would: the nearest view up the tree that takes clicks gets it. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
