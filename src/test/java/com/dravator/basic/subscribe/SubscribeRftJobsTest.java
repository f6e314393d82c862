package com.dravator.basic.subscribe;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.utils.Channel2FragmentUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The media-account and radio/TV pages, reached after the app's start the way the app routes to them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscribeRftJobsTest {

    /** The app's channel page for a channel of source type "mp" shows the server's account groups and the first group's accounts. */
    private View openChannel(String sourceType, String name) throws Exception {
        FragmentActivity shell = (FragmentActivity) AppHost.startApp();
        ChannelBean channel = new ChannelBean();
        channel.setId("ch-" + sourceType);
        channel.setName(name);
        channel.setSourceType(sourceType);
        Fragment page = Channel2FragmentUtils.createChannelFragment(shell, channel);
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppHost.idle(3);
        return page.requireView();
    }

    @Test
    public void mediaChannelListsGroupsAndAccounts() throws Exception {
        View root = openChannel("mp", "媒体号");
        AppHost.print(root, "");
        assertNotNull("the account groups show", AppHost.findText(root, "政务"));
        assertNotNull("the first group's accounts show", AppHost.findText(root, "市政务发布"));
    }
}
