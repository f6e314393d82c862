/*
 * Adds shorthand extensions on LifecycleOwner that run a block when the owner's lifecycle reaches
 * a given event. Each call registers a new observer that is never removed, so calling one twice
 * runs the block twice per event. A newly added observer is brought up to the lifecycle's current
 * state, so a block for an event already passed, such as doOnCreate on a started owner, runs once
 * right away.
 */
package com.dravator.xinhuasdk.mvvm.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.doOnCreate(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            block()
        }
    })
}

fun LifecycleOwner.doOnDestroy(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            block()
        }
    })
}

/**
 * Receives every event, including ON_DESTROY, and passes it in so the block can choose which ones
 * to handle.
 */
fun LifecycleOwner.doOnEvent(block: (Lifecycle.Event) -> Unit) {
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            block(event)
        }
    })
}

fun LifecycleOwner.doOnPause(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            block()
        }
    })
}

fun LifecycleOwner.doOnStart(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            block()
        }
    })
}

fun LifecycleOwner.doOnStop(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            block()
        }
    })
}

fun LifecycleOwner.doOnResume(block: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            block()
        }
    })
}
