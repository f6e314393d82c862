/*
 * Wraps the toast's hide call as a Kotlin no-argument function, so it can be passed as a callback.
 */
package com.dravator.basic.main.widget;

import kotlin.jvm.functions.Function0;

/**
 * Hides the feedback toast when invoked.
 */
public final class FeedbackToastHideAction implements Function0 {
    public final FeedbackToastView view;

    public FeedbackToastHideAction(final FeedbackToastView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        this.view.hide();
        return null;
    }
}
