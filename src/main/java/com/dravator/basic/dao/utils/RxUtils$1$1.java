package com.dravator.basic.dao.utils;

import io.reactivex.functions.Action;

/**
 * No-op action passed to doAfterTerminate in RxUtils$1.
 */
class RxUtils$1$1 implements Action {
    public RxUtils$1$1() {
    }

    @Override
    public final void run() {
    }
}
