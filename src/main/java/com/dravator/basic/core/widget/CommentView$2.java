package com.dravator.basic.core.widget;

class CommentView$2 implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
