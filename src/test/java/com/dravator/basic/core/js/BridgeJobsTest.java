package com.dravator.basic.core.js;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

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
}
