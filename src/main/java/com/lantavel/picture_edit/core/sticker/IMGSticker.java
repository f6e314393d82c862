package com.lantavel.picture_edit.core.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.lantavel.picture_edit.core.IMGViewPortrait;

/** A text or image laid over the edited picture; while showing it is edited in its own view. */
public interface IMGSticker extends IMGViewPortrait {
    boolean isShowing();

    boolean show();

    boolean dismiss();

    RectF getFrame();

    void drawSticker(Canvas canvas);
}
