package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves a host's pager to index. Type decides which class target is cast to, so type and target
 * must be chosen together or the cast throws ClassCastException. The constructor takes index
 * first, then type.
 */
public final class ChildPageSwitchListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int index;

    public ChildPageSwitchListener(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    /**
     * Cases using the two-argument call jump straight to the page. Cases using the one-argument
     * setCurrentItem let ViewPager animate the switch.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ChildChannelFragment$10) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 1:
                ((ChildChannelFragment$2) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 2:
                ((ChildChannelFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 3:
                ((ChildChannelFragment$4) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 4:
                ((ChildChannelFragment$5) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 5:
                ((ChildChannelFragment$6) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 6:
                ((ChildChannelFragment$7) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 7:
                ((ChildChannelFragment$8) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 8:
                ((ChildChannelFragment$9) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 9:
                ((ChildChannelJiaYuanFragment$2) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 10:
                ((ChildTopBackgroundChannelFragment$1) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 11:
                ((LeaderParentFragment$2) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 12:
                ((LeaderParentFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 13:
                ((LiveFullscreenFragment) this.target).viewPager.setCurrentItem(this.index, false);
                return;
            case 14:
                ((MainAiYiWuFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 15:
                ((MainBeiHaiFragment$6) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 16:
                ((MainBinZhouFragment$4) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 17: {
                // Switches page and updates the page state for the white-styled tab
                MainCanKaoFragment fragment = ((MainCanKaoFragment$3) this.target).this$0;
                ViewPager viewPager = fragment.viewPager;
                int i = this.index;
                viewPager.setCurrentItem(i, false);
                // changePageState gets true only when the chosen page is the one at
                // whiteStateIndex.
                fragment.changePageState(i == fragment.whiteStateIndex);
                return;
            }
            case 18:
                ((MainDGFragment$2) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 19:
                ((MainFragment$7) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 20:
                ((MainHuiZhouFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 21:
                ((MainJXXW2Fragment) this.target).viewPager.setCurrentItem(this.index, false);
                return;
            case 22:
                ((MainJXXWFragment) this.target).viewPager.setCurrentItem(this.index, false);
                return;
            case 23:
                ((MainJingMenFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 24:
                ((MainPZHFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 25:
                ((MainQinLaiFragment$4) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 26:
                ((MiddleWidthIndicatorMainFragment$5) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            case 27:
                ((NuanRongRongFragment$2) this.target).this$0.viewPager.setCurrentItem(this.index, false);
                return;
            case 28:
                ((PagingCapsuleFragment$3) this.target).this$0.viewPager.setCurrentItem(this.index);
                return;
            // Type 29 and any value outside 0 to 28 land here, so target must then be a
            // ServiceListFragment$2.
            default:
                ((ServiceListFragment$2) this.target).this$0.mViewPager.setCurrentItem(this.index);
                return;
        }
    }
}
