/*
 * Inflates pop_js_choose_image and routes the camera, album and cancel views to one
 * ViewClickDispatcher, built with code 20 and this popup. It then anchors itself to the bottom of
 * the screen.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.Gravity;

import com.dravator.basic.core.R;

import app.ui.listeners.ViewClickDispatcher;
import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup where a page picks an image from the camera or the album; cancel only closes it.
 */
public class JsChooseImagePopView extends BasePopupWindow {
    /**
     * Nothing in this class sets or calls it; it stays null until a caller assigns it.
     */
    public OnImageItemListener imageItemListener;

    public JsChooseImagePopView(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_js_choose_image));
        ViewClickDispatcher clickListener = new ViewClickDispatcher(20, this);
        findViewById(R.id.tv_camera).setOnClickListener(clickListener);
        findViewById(R.id.tv_album).setOnClickListener(clickListener);
        findViewById(R.id.ll_cancel).setOnClickListener(clickListener);
        setPopupGravity(Gravity.BOTTOM);
    }

    public void dismissPop() {
        dismiss();
    }

    public interface OnImageItemListener {
        void onCamera();

        void onAlbum();
    }
}
