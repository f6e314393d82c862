/*
 * Acts as the RxJava global error handler. It unwraps an RxJava 3 UndeliverableException to its
 * cause, ignores I/O, socket and interruption failures, and logs any other root throwable with its
 * stack.
 */
package com.dravator.basic.core.crash

import com.dravator.basic.common.utils.Logger
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.net.SocketException

object RxJavaErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The unwrap applies only when a cause exists; otherwise the wrapper itself is checked.
        val root = if (throwable is UndeliverableException && throwable.cause != null) throwable.cause!! else throwable
        val ignore = root is IOException ||
            root is SocketException ||
            root is InterruptedException
        if (!ignore) {
            Logger.errorWithTag("CrashHandler", "RxJava3 unhandled exception: ${root.message}", root)
        }
    }
}
