/*
 * Supplies one page per topic channel. Each page is a fragment obtained through ARouter from a
 * NewsTopicBean copied from the channel, and the channel's name is used as the page title. Every
 * page receives the same channelId and channelName. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page reaches the resumed state.
 */
package com.dravator.basic.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

public class TopicTimeDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Raw list whose elements are cast to TopicChannelBean in getItem and getPageTitle. A null
     * list gives zero pages.
     */
    public final List channels;
    public final String channelName;
    public final String channelId;

    public TopicTimeDetailPagerAdapter(FragmentManager fm, List channels, String channelId, String channelName) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.channels = channels;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so the
        // bean copy and the route lookup happen once per page.
        TopicChannelBean data = (TopicChannelBean) channels.get(position);
        NewsTopicBean topicBean = new NewsTopicBean();
        topicBean.setTitle(data.getName());
        topicBean.setId(data.getId());
        topicBean.setGroupJsonUrl(data.getGroupJsonUrl());
        topicBean.setTopicGroupType(data.getTopicGroupType());
        topicBean.setVersion(data.getVersion());
        // A channel version of 0 is replaced by the current time in milliseconds, so the bean
        // never leaves with version 0.
        if (topicBean.getVersion() == 0L) {
            topicBean.setVersion(System.currentTimeMillis());
        }
        // The route's navigation result is cast straight to Fragment, with the bean, id and name
        // passed as arguments.
        return (Fragment) ARouter.getInstance().build("/news/TopicTimeChannelListFragment")
                .withParcelable("topicBean", topicBean)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .navigation();
    }

    @Override
    public int getCount() {
        if (channels == null) {
            return 0;
        }
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TopicChannelBean) channels.get(position)).getName();
    }

}
