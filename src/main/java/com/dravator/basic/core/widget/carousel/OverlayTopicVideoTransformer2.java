package com.dravator.basic.core.widget.carousel;

/** The topic banner's card stack: type 1 (one or two pages) keeps one page behind the current one, type 2 two. */
public class OverlayTopicVideoTransformer2 extends OverlayTransformer2 {

    public OverlayTopicVideoTransformer2(int transformType) {
        stackDepth = transformType == 1 ? 2f : 3f;
    }
}
