package com.dravator.basic.rft.fragment;

/** The page's all-channels pick callback; MultiActionListener runs it for [this$0]. */
public class RtfListenerRadioMASFragment$2 {
    public final RtfListenerRadioMASFragment this$0;

    public RtfListenerRadioMASFragment$2(RtfListenerRadioMASFragment fragment) {
        this.this$0 = fragment;
    }
}
