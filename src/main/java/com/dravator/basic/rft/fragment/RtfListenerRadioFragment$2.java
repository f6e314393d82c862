package com.dravator.basic.rft.fragment;

/** The page's all-channels pick callback; MultiActionListener runs it for [this$0]. */
public class RtfListenerRadioFragment$2 {
    public final RtfListenerRadioFragment this$0;

    public RtfListenerRadioFragment$2(RtfListenerRadioFragment fragment) {
        this.this$0 = fragment;
    }
}
