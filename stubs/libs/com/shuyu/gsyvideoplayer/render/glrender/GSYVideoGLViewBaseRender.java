// Stand-in for GSYVideoPlayer: a custom GL renderer (not used: video renders to a plain surface here).
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
