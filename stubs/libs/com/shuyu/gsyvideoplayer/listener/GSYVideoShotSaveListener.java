// Stand-in for GSYVideoPlayer: told whether a frame grab was saved.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
