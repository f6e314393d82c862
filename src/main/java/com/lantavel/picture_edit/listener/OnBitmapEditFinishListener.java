package com.lantavel.picture_edit.listener;

import android.graphics.Bitmap;

/** Receives the bitmap a tool screen produced when it is saved. */
public interface OnBitmapEditFinishListener {
    void pushBitmap(Bitmap bitmap);
}
