package com.lantavel.picture_edit.core.clip;

/** The crop frame's handles. */
public interface IMGClip {

    /** The corner or edge of the crop frame being dragged. */
    enum Anchor {
    }
}
