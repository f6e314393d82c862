// Stand-in for MagicIndicator: an indicator drawn under the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * An empty default in this stub; the library's interface declares this method and
     * onPageScrollStateChanged abstract.
     */
    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    void onPositionDataProvide(List<PositionData> dataList);
}
