/*
 * Each frame draws the danmu items the consumer thread has placed in danMuList. The channel gets
 * the view's current size before any painting, so painters measure against the present bounds.
 * Each visible item goes to one of two painters chosen by its mode.
 */
package com.dravator.basic.core.widget.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.basic.core.widget.danmuku.control.DanMuController;
import com.dravator.basic.core.widget.danmuku.model.DanMuModel;
import com.dravator.basic.core.widget.danmuku.model.channel.DanMuChannel;
import com.dravator.basic.core.widget.danmuku.model.painter.DanMuPainter;
import com.dravator.basic.core.widget.danmuku.model.painter.L2RPainter;
import com.dravator.basic.core.widget.danmuku.model.painter.R2LPainter;
import com.dravator.basic.core.widget.danmuku.view.IDanMuParent;
import com.dravator.basic.core.widget.danmuku.view.OnDanMuTouchCallBackListener;
import com.dravator.basic.core.widget.danmuku.view.OnDanMuViewTouchListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The danmu strip: draws the items on it each frame through their painter and drops those gone off it.
 */
public class DanMuView extends View implements IDanMuParent {
    public DanMuController danMuController;
    /**
     * The consumer thread appends here while onDraw iterates on the UI thread.
     * CopyOnWriteArrayList iterates over a snapshot, so removing inside the loop does not disturb
     * it.
     */
    public final List<DanMuModel> danMuList = new CopyOnWriteArrayList<>();
    public OnDanMuTouchCallBackListener touchCallback;
    public OnDanMuViewTouchListener drawCallback;
    private final DanMuChannel channel = new DanMuChannel();
    private final DanMuPainter r2lPainter = new R2LPainter();
    private final DanMuPainter l2rPainter = new L2RPainter();

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The controller, and with it the pool manager, is built with the view.
        danMuController = new DanMuController(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        channel.width = getWidth();
        channel.height = getHeight();
        for (DanMuModel model : danMuList) {
            if (model.visible) {
                (model.mode == DanMuModel.RIGHT_TO_LEFT ? r2lPainter : l2rPainter).draw(canvas, model, channel);
            }
            // This is checked again after drawing, so an item its painter marks not visible leaves
            // the list in the same frame. An item that was never visible is removed without being
            // drawn.
            if (!model.visible) {
                danMuList.remove(model);
            }
        }
    }

    @Override
    public void reset() {
        danMuList.clear();
        // postInvalidate may be called off the UI thread.
        postInvalidate();
    }

    @Override
    public boolean isTouchable() {
        // Touch handling is on only while a touch callback is set.
        return touchCallback != null;
    }
}
