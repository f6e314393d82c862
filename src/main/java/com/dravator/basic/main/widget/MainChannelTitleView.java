/*
 * Colour-transition tab title that can bold the selected tab. onSelected and onDeselected are
 * overridden without calling super, so only the bold handling runs there. onEnter and onLeave keep
 * ColorTransitionPagerTitleView's inherited colour blending. On ROMs matched by the RomUtils
 * checks the bold switch is posted and uses a real bold face; elsewhere the paint's fake-bold flag
 * is toggled at once.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.RomUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainChannelTitleView extends ColorTransitionPagerTitleView {
    public boolean needBold = false;
    /**
     * Face captured in the constructor and restored on deselection after a posted bold switch.
     */
    public final Typeface normalTypeface;
    public MainChannelTitleView(Context context) {
        super(context);
        setTextSize(18f);
        normalTypeface = getTypeface();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (needBold) {
            if (RomUtils.isHuawei() ||
                    RomUtils.isVivo() ||
                    RomUtils.isOppo()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Builds the bold variant of whatever face is current when the runnable
                        // runs.
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (needBold) {
            if (RomUtils.isHuawei() ||
                    RomUtils.isVivo() ||
                    RomUtils.isOppo()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(normalTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }


    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }
}
