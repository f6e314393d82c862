/*
 * Completion handler for a finished download. It resolves the task's local file, passes its
 * absolute path to the wrapped TbsInitCallback, then returns Unit as Function0 requires.
 */
package com.dravator.basic.dao.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zlc.season.rxdownload4.RxDownloadKt;
import zlc.season.rxdownload4.task.Task;

public final class DownloadPathCallback implements Function0 {
    public final TbsInitCallback callback;
    public final Task task;

    public DownloadPathCallback(TbsInitCallback tbsInitCallback, Task task2) {
        this.callback = tbsInitCallback;
        this.task = task2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(RxDownloadKt.file(this.task).getAbsolutePath());
        return Unit.INSTANCE;
    }
}
