// Stand-in for Toaster: another style moved to a given gravity and offset.
package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

public class LocationToastStyle implements IToastStyle<View> {
    private final IToastStyle<?> style;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;

    /**
     * horizontalMargin and verticalMargin are ignored in this stub, while Toaster's
     * LocationToastStyle applies them to the toast.
     */
    public LocationToastStyle(IToastStyle<?> style, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin) {
        this.style = style;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public View createView(Context context) {
        return style.createView(context);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
