/*
 * Holds a popup window and the content that goes with it, and closes the popup on request.
 */
package com.dravator.basic.news.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.dravator.basic.news.adapter.AudioListAdapter;

public class AudioPopupWindow{

    public View contentView;
    public AudioListAdapter adapter;

    public PopupWindow popupWindow;


    public boolean dismissIfShowing(){
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // Tells whether a popup exists, not whether one was open: a popup that exists but is
        // hidden still returns true.
        return popupWindow != null;
    }
}
