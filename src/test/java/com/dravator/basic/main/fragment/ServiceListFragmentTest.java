package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.main.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service tab: one page per service group; hideHeader drops the title row. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListFragmentTest {

    private ServiceListFragment show(boolean hideHeader) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceListFragment fragment = new ServiceListFragment();
        Bundle args = new Bundle();
        args.putBoolean("hideHeader", hideHeader);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void groupsBecomePages() {
        ServiceListFragment fragment = show(false);
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.ll_header).getVisibility());
        AppServiceResult result = new Gson().fromJson("{\"list\":[{\"groupname\":\"A\",\"serviceList\":[{\"servicename\":\"s1\"}]},"
                + "{\"groupname\":\"B\",\"serviceList\":[]}]}", AppServiceResult.class);
        fragment.handleServiceListResult(result);
        assertEquals(2, fragment.mViewPager.getAdapter().getCount());
    }

    @Test
    public void hideHeaderHidesTheTitleRow() {
        assertEquals(View.GONE, show(true).rootView.findViewById(R.id.ll_header).getVisibility());
    }
}
