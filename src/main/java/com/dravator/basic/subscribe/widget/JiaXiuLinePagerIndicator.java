/*
 * Line indicator subclass that adds no behaviour of its own; it only passes the context to
 * LinePagerIndicator.
 */
package com.dravator.basic.subscribe.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class JiaXiuLinePagerIndicator extends LinePagerIndicator {
    public JiaXiuLinePagerIndicator(Context context) {
        super(context);
    }
}
