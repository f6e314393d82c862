package com.dravator.gsyplayer.cover;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCoverViewTest {

    // gsyplayer's own R keeps fixed numeric ids; the cover must still inflate and find its views by them.
    @Test
    public void coverInflatesByTheFixedIds() {
        VideoCoverView view = new VideoCoverView(RuntimeEnvironment.getApplication());
        assertNotNull(view.getIvVideoCover());
        assertNotNull(view.getIvVideoStart());
    }
}
