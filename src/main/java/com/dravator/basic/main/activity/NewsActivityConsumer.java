/*
 * Routes each Disposable it receives to one of three static NewsActivity methods, picked by the
 * kind fixed at construction, so one class can stand in for several subscription callbacks. Kind 0
 * keeps a general disposable, kind 1 a task one, and any other kind, say 5, falls through to the
 * request handler.
 */
package com.dravator.basic.main.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Hands the Disposable to one of NewsActivity's handlers, chosen by kind.
 */
public final class NewsActivityConsumer implements Consumer {
    public final int kind;

    public final NewsActivity activity;

    public NewsActivityConsumer(NewsActivity owner, int type) {
        kind = type;
        activity = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                // The cast is unchecked, so a value that is not a Disposable throws
                // ClassCastException in every branch.
                NewsActivity.keepDisposable(activity, (Disposable) value);
                break;
            }
            case 1: {
                NewsActivity.keepTaskDisposable(activity, (Disposable) value);
                break;
            }
            default: {
                NewsActivity.keepRequestDisposable(activity, (Disposable) value);
                break;
            }
        }
    }
}
