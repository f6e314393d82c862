/*
 * Pointer handler for a page-state layer. Consuming in the Initial pass, which reaches ancestors
 * before descendants, marks every change consumed before content below it sees them.
 */
package com.dravator.xinhuasdk.mvvm.base

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 在 Initial 阶段消费所有指针事件，使其不再传递给下层内容。
 */
class PageStateTouchHandler : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // Never exits on its own; it stops only when the pointer-input coroutine is cancelled.
            while (true) {
                val event = this.awaitPointerEvent(PointerEventPass.Initial)
                event.changes.forEach { it.consume() }
            }
        }
    }
}
