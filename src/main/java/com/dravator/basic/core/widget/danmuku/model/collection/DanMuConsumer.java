/*
 * Runs a loop on its own thread. Each pass it moves the head of danMuQueue onto the view once the
 * strip has room, sizing and positioning the item first. It then posts a redraw and sleeps. The
 * loop ends when isRunning turns false, drawTarget is null or the thread is interrupted.
 */
package com.dravator.basic.core.widget.danmuku.model.collection;

import com.dravator.basic.core.widget.danmuku.DanMuView;
import com.dravator.basic.core.widget.danmuku.model.DanMuModel;
import com.dravator.basic.core.widget.danmuku.model.painter.DanMuPainter;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Frame thread: puts queued items onto the view when the strip has room, then redraws it (~60 fps).
 */
public class DanMuConsumer extends Thread {
    public volatile boolean isRunning;
    public final ConcurrentLinkedQueue<DanMuModel> danMuQueue = new ConcurrentLinkedQueue<>();
    public volatile DanMuView drawTarget;

    public DanMuConsumer(DanMuView drawTarget) {
        this.drawTarget = drawTarget;
    }

    @Override
    public synchronized void start() {
        // isRunning is set before the thread starts, so the loop's first check sees it true.
        isRunning = true;
        super.start();
    }

    @Override
    public void run() {
        while (isRunning) {
            DanMuView view = drawTarget;
            if (view == null) {
                return;
            }
            // The head is only peeked. It and everything behind it wait until there is room, and
            // at most one item is placed per pass.
            DanMuModel next = danMuQueue.peek();
            if (next != null && hasRoom(view, next)) {
                danMuQueue.poll();
                place(view, next);
            }
            view.postInvalidate();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean hasRoom(DanMuView view, DanMuModel next) {
        int size = view.danMuList.size();
        if (size == 0) {
            return true;
        }
        DanMuModel last = view.danMuList.get(size - 1);
        // The last placed item's right edge plus the newcomer's left margin must fit the width.
        // For example, x 800, width 200 and margin 50 give 1050, which fits a 1080 px view.
        return last.x + last.width + next.marginLeft <= view.getWidth();
    }

    private static void place(DanMuView view, DanMuModel model) {
        // The paint is shared and static, so its size is set to this item's text size right before
        // measuring.
        DanMuPainter.textPaint.setTextSize(model.textSize);
        model.width = DanMuPainter.textPaint.measureText(model.text == null ? "" : model.text)
                + model.paddingLeft + model.paddingRight;
        // A negative offsetX starts right-to-left items at the view's right edge and others one
        // item-width left of zero. Otherwise offsetX is used as given.
        model.x = model.offsetX < 0 ? (model.mode == DanMuModel.RIGHT_TO_LEFT ? view.getWidth() : -model.width) : model.offsetX;
        model.y = model.offsetY < 0 ? model.marginTop : model.offsetY;
        model.drawable = model.background;
        model.visible = model.isVisible;
        model.moving = true;
        view.danMuList.add(model);
    }
}
