package com.dravator.basic.core.widget.media;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/** The app's player callback: every player event is optional to override. */
public class XYVideoCallBack extends GSYSampleCallBack {
}
