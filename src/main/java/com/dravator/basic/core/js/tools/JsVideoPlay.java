package com.dravator.basic.core.js.tools;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * The one video an H5 page asks to play over itself, at the page's position and size, under the
 * play tag "Js-Video".
 */
public class JsVideoPlay {
    private static JsVideoPlay instance;
    private XYVideoPlayer player;

    public static synchronized JsVideoPlay getInstance() {
        if (instance == null) {
            instance = new JsVideoPlay();
        }
        return instance;
    }

    public void play(ViewGroup webView, String url, int left, int top, int width, int height) {
        release();
        player = new XYVideoPlayer(webView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        webView.addView(player, params);
        player.setPlayTag("Js-Video");
        player.setUp(url, false, null);
        player.startPlayLogic();
    }

    public void release() {
        if (player == null) {
            return;
        }
        player.release();
        // By index: the X5 web view's removeView(View) looks in its inner page view, not where addView(v, params) put it.
        if (player.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) player.getParent();
            parent.removeViewAt(parent.indexOfChild(player));
        }
        player = null;
    }
}
