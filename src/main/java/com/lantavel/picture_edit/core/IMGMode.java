package com.lantavel.picture_edit.core;

/** What a touch on the editing image does: draw, mosaic or crop. */
public enum IMGMode {
    DOODLE,
    MOSAIC,
    CLIP
}
