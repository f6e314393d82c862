/*
 * Reports page-enter and page-leave events to StatisticsSdk for the channel shown in a ViewPager.
 * The page name is the ChannelBean name at the pager's position, and empty names or pages whose
 * fragment is a UrlFragment send no enter event. Page selection and the host fragment's resume
 * send enter events, while page changes and pause send leave events through leaveCurrentPage.
 * currentPageName and resumedPages are shared by these paths, so a leave event goes out only for a
 * name whose enter was recorded.
 */
package com.dravator.basic.main.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.sdk.statistics.StatisticsSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelStatisticManager implements DefaultLifecycleObserver {

    public final ViewPager pager;
    public final NewsFragmentStateAdapter adapter;
    /**
     * Must line up with pager positions; element i is read as the ChannelBean for page i.
     */
    public List channels = new ArrayList<>();
    public String currentPageName;
    /**
     * Maps a page name to true between its enter and leave events.
     */
    public final HashMap resumedPages = new HashMap<>();

    /**
     * Registering here is all the setup needed; onDestroy removes both registrations.
     */
    public ChannelStatisticManager(BaseAbsFragment baseAbsFragment, ViewPager pager, NewsFragmentStateAdapter adapter, List channels) {
        this.pager = pager;
        this.adapter = adapter;
        this.channels =channels;
        baseAbsFragment.getLifecycle().addObserver(this);
        pager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        if (pager==null) return;
        if (adapter==null)return;
        int position = pager.getCurrentItem();
        String name = "";
        if (channels != null  && !channels.isEmpty() && position < channels.size() && (channels.get(position)) != null) {
            ChannelBean channel = (ChannelBean) channels.get(position);
            name = (channel).getName();
        }
        if (TextUtils.isEmpty(name)) return;
        Fragment fragment = adapter.getItem(position);
        boolean isUrlFragment = fragment instanceof UrlFragment;
        // A resume on the page already tracked sends no second enter event.
        boolean isCurrentPage = !TextUtils.isEmpty(currentPageName) && currentPageName.equals(name);
        if (isUrlFragment || isCurrentPage || TextUtils.isEmpty(name)) return;
        currentPageName = name;
        resumedPages.put(name, true);
        if (!TextUtils.isEmpty(name)) {
            StatisticsSdk.getInstance().enterPageOrAppEvent(name, true);
        }

    }

    public final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public final void onPageSelected(int position) {
            if (adapter==null)return;
            String name = "";
            if (channels != null  && !channels.isEmpty() && position < channels.size() && (channels.get(position)) != null) {
                ChannelBean channel = (ChannelBean) channels.get(position);
                name = (channel).getName();
            }
            if (TextUtils.isEmpty(name)) {
                leaveCurrentPage();
                return;
            }
            // Switching from a page named News to one named Sports first sends leave for News,
            // then enter for Sports.
            if (TextUtils.isEmpty(currentPageName) || !currentPageName.equals(name)) {
                leaveCurrentPage();
            }
            Fragment fragment = adapter.getItem(position);
            // A UrlFragment page sends no enter event and does not become currentPageName.
            if (fragment instanceof UrlFragment || TextUtils.isEmpty(name))return;
            currentPageName = name;
            resumedPages.put(name, true);
            if (!TextUtils.isEmpty(name)) {
                StatisticsSdk.getInstance().enterPageOrAppEvent(name, true);
            }

        }

    };

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
       leaveCurrentPage();
    }

    public final void leaveCurrentPage() {
        if (TextUtils.isEmpty(currentPageName))return;
        if (!TextUtils.isEmpty(currentPageName)) {
            String name = currentPageName;
            // The leave event fires only if the enter for this name was recorded; currentPageName
            // is cleared either way.
            if (Boolean.TRUE.equals(resumedPages.get(name))) {
                resumedPages.remove(name);
                if (!TextUtils.isEmpty(name)) {
                    StatisticsSdk.getInstance().enterPageOrAppEvent(name, false);
                }
            }
            if (name.equals(currentPageName)) {
                currentPageName = null;
            }
        }
    }



    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing both listeners stops further page and lifecycle callbacks into this manager
        // once the host is destroyed.
        if (pager!=null){
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        owner.getLifecycle().removeObserver(this);
    }
}
