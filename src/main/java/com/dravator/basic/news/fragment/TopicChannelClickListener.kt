package com.dravator.basic.news.fragment

import android.view.View

/**
 * A tap on a channel title of the topic page shows that channel's page.
 */
class TopicChannelClickListener(private val fragment: TopicTimeChannelFragment, private val index: Int, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewPager.currentItem = index
    }
}
