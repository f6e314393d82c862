package com.dravator.basic.core.base

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The core fragments' base: the client's AbsBaseFragmentKt (result launchers, lazy-load hooks, host
 * activity) plus the result entry points that FragmentResultHandler calls; presenters bind their requests to its lifecycle.
 */
abstract class BaseFragmentKt : AbsBaseFragmentKt(), LifecycleProvider<FragmentEvent> {
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    @JvmName("setStartActivityCallback")
    fun setStartActivityBack(callback: (ActivityResult) -> Unit) {
        startActivityBack = callback
    }

    companion object {
        @JvmStatic
        fun onPermissionResult(fragment: BaseFragmentKt, result: Map<String, Boolean>) {
            fragment.pmsCallBack?.invoke(result)
        }

        @JvmStatic
        fun onTakePictureResult(fragment: BaseFragmentKt, result: ActivityResult) {
            fragment.takePictureBack?.invoke(result)
        }

        @JvmStatic
        fun onStartActivityResult(fragment: BaseFragmentKt, result: ActivityResult) {
            fragment.startActivityBack?.invoke(result)
        }
    }
}
