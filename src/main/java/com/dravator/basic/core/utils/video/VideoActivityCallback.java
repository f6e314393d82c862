package com.dravator.basic.core.utils.video;

import java.util.List;

/** Told when the list of video activities has loaded. */
public interface VideoActivityCallback {
    void onVideoListLoaded(List<?> list);
}
