package com.lantavel.picture_edit.listener;

import com.lantavel.picture_edit.core.IMGText;

/** Asked by a text sticker to add one more sticker with the given text. */
public interface IMGAddOneListener {
    void addText(IMGText text);
}
