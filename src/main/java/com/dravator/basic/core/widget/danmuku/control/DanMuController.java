/*
 * Builds the view's pool manager from that view's context when the view constructs its controller.
 */
package com.dravator.basic.core.widget.danmuku.control;

import com.dravator.basic.core.widget.danmuku.DanMuView;
import com.dravator.basic.core.widget.danmuku.model.channel.DanMuPoolManager;

/**
 * Holds the view's pool manager.
 */
public class DanMuController {
    public DanMuPoolManager danMuPoolManager;

    public DanMuController(DanMuView view) {
        danMuPoolManager = new DanMuPoolManager(view.getContext(), view);
    }
}
