/*
 * Robolectric test that starts the app through AppHost and lets posted work run. It then prints
 * the reached activity's view tree and saves a screenshot. Last, it checks that the start ends on
 * the shell, with a tab pager that has pages, no raised centre button and the five foot tabs.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dravator.host.AppHost;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Starts a new install from its launcher (the README's start command), follows the start chain, prints the
 * screen reached and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest {

    @Test
    public void launcherReachesMainShell() throws Exception {
        Activity current = AppHost.startApp();
        // The looper runs in PAUSED mode, so work posted during the start waits until the test
        // lets it run; the idle comes before any view is read.
        AppHost.idle(3);
        View root = current.getWindow().getDecorView();
        System.out.println("reached " + current.getClass().getName());
        AppHost.print(root, "");
        AppHost.screenshot(root, new File("target/start.png"));

        assertEquals(AppHost.SHELL, current.getClass().getName());
        ViewPager pager = AppHost.find(root, ViewPager.class);
        assertNotNull("the shell shows the pager of tab pages", pager);
        assertTrue("the pager has tab pages", pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertFalse("a theme without the arc has no raised centre button over its middle tab", root.findViewById(R.id.iv_foot_center).isShown());
        for (String tab : new String[] {"首页", "本地", "我的", "服务", "电子报"}) {
            // Each name is searched only inside the foot indicator, so a text with the same words
            // elsewhere, such as a channel title, can't pass the check.
            assertNotNull("the first start shows the served theme's foot tab " + tab, AppHost.findText(root.findViewById(R.id.magic_indicator_foot), tab));
        }
    }
}
