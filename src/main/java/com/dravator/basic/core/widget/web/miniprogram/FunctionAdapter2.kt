/*
 * Lets a MiniProgramLoader run inside an RxJava chain as a Function; whatever the loader itself
 * returns is ignored.
 */
package com.dravator.basic.core.widget.web.miniprogram

import io.reactivex.functions.Function

// 将回调适配为 RxJava 的 Function,固定返回 1
class FunctionAdapter2(val consumer: MiniProgramLoader) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        consumer(t)
        return 1
    }
}
