/*
 * Branch 0 installs a branch 2 observer as the result's onSuccess and branch 1 installs a branch 3
 * observer, so the listener is reached on a later invocation with a File. A value of the wrong
 * type fails the casts with ClassCastException.
 */
package com.lantavel.picture_edit

import com.lorbelix.lubankt.ext.CompressResult
import com.dravator.xinhuasdk.mvvm.network.DispatchFunction0
import integrations.LazyServiceFactory
import java.io.File

/**
 * 压缩回调：分支 0、1 配置 CompressResult 的各个回调，其余分支把压缩结果文件交给 listener
 */
class CompressObserver(private val listener: CompressListener,private val branch:Int):(Any) -> Unit {
    override fun invoke(value: Any) {
        when(branch){
            0->{
                val result = value as CompressResult
                result.onSuccess = CompressObserver(listener, 2)
                result.UVVVUUV = LazyServiceFactory(10)
                result.VVUUUUVVV = DispatchFunction0(2, listener)
                result.UVUUUVU = androidx.collection.UVVVUUV_2(14)
            }
            // Differs from branch 0 only in the successor branch and the argument 15.
            1->{
                val result = value as CompressResult
                result.onSuccess = CompressObserver(listener, 3)
                result.UVVVUUV = LazyServiceFactory(10)
                result.VVUUUUVVV = DispatchFunction0(2, listener)
                result.UVUUUVU = androidx.collection.UVVVUUV_2(15)
            }
            2->{
                listener.onSuccess(value as File)
            }
            else->{
                // Any branch other than 0 or 1 behaves exactly as branch 2.
                listener.onSuccess(value as File)
            }
        }

    }
}
