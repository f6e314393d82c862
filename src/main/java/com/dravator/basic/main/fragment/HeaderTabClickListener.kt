/*
 * Handles a tap on one header tab of MainBSGCFragment: a tap on the tab already at currentIndex
 * does nothing. Otherwise it moves the navigator indicator and takes that position's FootListBean
 * from the theme's foot list. It then redraws the ivBaoshan icon, requests that channel's data and
 * notifies the listener.
 */
package com.dravator.basic.main.fragment

import android.view.View

import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.main.databinding.FragmentMainBsgcBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HeaderTabClickListener(
    private val mMainBSGCFragment: MainBSGCFragment,
    private val position: Int,
    private val mNavigator: CommonNavigator,
    listener: MainBSGCFragment.HeaderIndicatorListener
) :
    View.OnClickListener {
    private val headerIndicatorListener: MainBSGCFragment.HeaderIndicatorListener = listener

    override fun onClick(v: View?) {
        if (mMainBSGCFragment.currentIndex == position) return
        mNavigator.onPageSelected(position)
        // Position must be a valid index into footList, and the entry there must be a
        // FootListBean, or this line throws.
        mMainBSGCFragment.mFootListBean = mMainBSGCFragment.mAppTheme.footList[position] as FootListBean
        (mMainBSGCFragment.viewBinding as FragmentMainBsgcBinding).ivBaoshan.let {
            mMainBSGCFragment.displayLocalIcon(
                it,
                mMainBSGCFragment.mFootListBean?.icon
            )
        }
        mMainBSGCFragment.requestChannelData(mMainBSGCFragment.mFootListBean)
        headerIndicatorListener.onSelected()
        // currentIndex is set only after the switch is done, so the guard at the top compares
        // against the previous tab while the new one loads.
        mMainBSGCFragment.currentIndex = position
    }
}
