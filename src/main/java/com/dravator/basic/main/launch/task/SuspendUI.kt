package com.dravator.basic.main.launch.task

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until fncsz invokes the given callback and resumes with its value. Calls made after a
 * resume or a cancellation are ignored.
 */
suspend fun suspendUI(fncsz: (ab: (Any?) -> Unit) -> Unit) = suspendCancellableCoroutine<Any?> {
        continuation ->
    fncsz {
        x ->
        if (continuation.isActive) {
            continuation.resume(x)
        }
    }
}
