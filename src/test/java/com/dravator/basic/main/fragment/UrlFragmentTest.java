package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.others.WebBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The web page fragment: progress until the page finishes, the floating back button only when allowed. */
@RunWith(RobolectricTestRunner.class)
public class UrlFragmentTest {

    private UrlFragment show(boolean showLeftBack) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UrlFragment fragment = new UrlFragment();
        Bundle args = new Bundle();
        args.putParcelable("web_bean", new WebBean(4, "page", "https://example.org/page"));
        args.putBoolean("SHOW_LEFT_BACK", showLeftBack);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void pageFinishHidesProgressAndRunsTheLoadCallback() {
        UrlFragment fragment = show(true);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        assertEquals(View.GONE, fragment.bottomBack.getVisibility());
        boolean[] finished = {false};
        fragment.setOnLoadFinished(() -> {
            finished[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        fragment.onWebViewPageFinished(fragment.webView, "https://example.org/page");
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertTrue(finished[0]);
    }

    @Test
    public void noFloatingBackWhenNotAllowed() {
        assertNull(show(false).bottomBack);
    }
}
