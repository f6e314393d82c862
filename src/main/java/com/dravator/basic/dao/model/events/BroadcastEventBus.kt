package com.dravator.basic.dao.model.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 使用 SharedFlow 实现的事件总线。
 * SharedFlow 是一个热数据流，适用于需要多个消费者订阅同一数据流的场景。
 */
object BroadcastEventBus {
    /**
     * replay = 7: a new subscriber first receives up to the last seven events, including ones
     * already handled elsewhere.
     */
    private val _events = MutableSharedFlow<Event>(replay = 7)  // 热数据流，支持多个订阅者
    val events: SharedFlow<Event> = _events.asSharedFlow()

    // 定义一个泛型方法来发布事件
    suspend fun <T : Event> postEvent(event: T) {
        _events.emit(event)  // 通过 emit 发布事件
    }
}
