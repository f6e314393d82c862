/*
 * Abstract ViewModel base that holds a private IdentityHashMap, which compares keys by reference.
 */
package com.dravator.xinhuasdk.mvvm.base

import androidx.lifecycle.ViewModel
import java.util.IdentityHashMap

abstract class BaseViewModel : ViewModel() {
    private val identityMap = IdentityHashMap<Any, Any>()
}
