/*
 * Runnable whose run method throws a NullPointerException each time it is called.
 */
package com.dravator.basic.me.widget;

class PopupArrowTask implements Runnable{

    @Override
    public final void run() {
        throw null;
    }
}
