/*
 * Moves an item left by its speed on each update; when the next x would reach minus the item's
 * width, it hides the item and leaves x unchanged.
 */
package com.dravator.basic.core.widget.danmuku.model.painter;

import com.dravator.basic.core.widget.danmuku.model.DanMuModel;
import com.dravator.basic.core.widget.danmuku.model.channel.DanMuChannel;

public class R2LPainter extends DanMuPainter {
    @Override
    public final void updatePosition(DanMuModel model, DanMuChannel channel) {
        float newX = model.x - model.speed;
        if (newX <= -model.width) {
            model.drawable = null;
            model.visible = false;
            return;
        }
        model.x = newX;
    }
}
