package com.dravator.basic.core.widget.media;

/** Kinds of playing media; a play tag starts with the kind's name. */
public enum MediaType {
    audio,
    voice
}
