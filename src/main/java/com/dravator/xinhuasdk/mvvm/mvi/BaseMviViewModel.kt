package com.dravator.xinhuasdk.mvvm.mvi

import com.dravator.xinhuasdk.mvvm.base.BaseViewModel
import com.dravator.xinhuasdk.mvvm.state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 页面形态：MVI。
 *
 * MVI 的核心是：
 *
 * Intent（意图） -> ViewModel 处理 -> 状态归约 -> 单一的状态 -> 页面渲染
 *
 * 本基类只负责定义泛型参数和 [UiState] 输出流，具体业务容器在子类中实现：
 *
 * 泛型 [I] 为用户意图，泛型 [S] 为页面状态 reducer 后的输出状态。
 */
abstract class BaseMviViewModel<I, S : Any> : BaseViewModel() {

    /**
     * 可变的 UI 状态流。
     */
    protected val mutableState = MutableStateFlow<UiState<*>>(UiState.Idle)

    /**
     * 只读的 UI 状态流。
     */
    val state: StateFlow<UiState<*>> = mutableState.asStateFlow()
}
