package com.dravator.basic.main.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Drawer content container whose whole area can be dragged; its first child is the main content.
 */
public class FullDraggableContainer extends FrameLayout implements FullDraggableHelper.Callback {

    public final FullDraggableHelper helper;

    public FullDraggableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new FullDraggableHelper(context, this);
    }

    @Override
    public View getDrawerMainContainer() {
        return getChildAt(0);
    }
}
