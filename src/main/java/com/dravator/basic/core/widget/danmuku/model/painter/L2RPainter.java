/*
 * Moves an item right by one and a half times its speed on each update, and hides it once x
 * reaches the channel width plus the item's width.
 */
package com.dravator.basic.core.widget.danmuku.model.painter;

import com.dravator.basic.core.widget.danmuku.model.DanMuModel;
import com.dravator.basic.core.widget.danmuku.model.channel.DanMuChannel;

public class L2RPainter extends DanMuPainter {
    @Override
    public final void updatePosition(DanMuModel model, DanMuChannel channel) {
        if (model.x >= channel.width + model.width) {
            model.drawable = null;
            model.visible = false;
            return;
        }
        model.x += model.speed * 1.5f;
    }
}
