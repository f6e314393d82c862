/*
 * One drawn stroke: the Path together with the mode, brush size and brush scale it was drawn with.
 */
package com.lantavel.picture_edit.core;

import android.graphics.Path;

public class IMGPath {
    public final Path path;
    public IMGMode mode;
    public float brushScale;
    public int brushSize;
    public int color;
    public IMGPath(Path p, IMGMode mode, int brushSize, float scale) {
        this.path = p;
        this.mode = mode;
        this.brushSize = brushSize;
        this.brushScale = scale;
        // Mosaic paths use even-odd fill, so a region the path encloses twice counts as outside
        // and is left unfilled.
        if (mode == IMGMode.MOSAIC) {
            p.setFillType(Path.FillType.EVEN_ODD);
        }
    }




}
