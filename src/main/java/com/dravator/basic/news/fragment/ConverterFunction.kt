/*
 * Lets one Function1 class stand in for many unrelated one-argument callbacks. The selector, fixed
 * at construction, picks the branch, and each branch casts the argument to the type it expects.
 * Most branches pass the argument to a static helper and return its result. Branches 2 and 3
 * filter a coroutine context element by dispatcher type, and branches 4 and 5 look up a serializer
 * for a class. If the selector and argument don't match, the call fails with ClassCastException at
 * the cast.
 */
package com.dravator.basic.news.fragment

import android.app.Activity

import androidx.activity.result.ActivityResult

import kotlin.collections.ArraysKt
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.internal.PlatformKt

import net.dravator.miniprogram.CallbackRegistry
import net.dravator.miniprogram.FileChooserHelper
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.pay.ali.AlipayServiceImpl

import okhttp3.ResponseBody

/**
 * The selector is the only state, so an instance behaves the same on every call and can be reused.
 */
class ConverterFunction(
    val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any selector above 10 or below 0 falls through to the createPayTask branch.
        return when (this.selector) {
            0 -> GAffairsNewsFragment.parseChildChannelResult(p1 as ResponseBody)
            1 -> {
                ArraysKt.VVUUVVVVU(null, p1)
                throw NullPointerException()
            }
            2 -> {
                val element = p1 as CoroutineContext.Element
                // Returns the element itself when it is a CoroutineDispatcher, and null for any
                // other element, such as a Job.
                if (element is CoroutineDispatcher) element else null
            }
            3 -> {
                val element = p1 as CoroutineContext.Element
                // ExecutorCoroutineDispatcher extends CoroutineDispatcher, so an element kept here
                // is also kept by branch 2, but not the other way round.
                if (element is ExecutorCoroutineDispatcher) element else null
            }
            4 -> {
                val kClass = p1 as KClass<Any>
                val serializer: KSerializer<*>? = SerializersKt.VVUUUUVVV(kClass)
                // The lookup result wins. PolymorphicSerializer is built only when the lookup
                // gives null and the PlatformKt check passes; otherwise the branch returns null.
                serializer ?: if (PlatformKt.VVUUVUVU(kClass)) PolymorphicSerializer(kClass) else null
            }
            5 -> {
                val kClass = p1 as KClass<Any>
                val serializer: KSerializer<*>? = SerializersKt.VVUUUUVVV(kClass)
                    ?: if (PlatformKt.VVUUVUVU(kClass)) PolymorphicSerializer(kClass) else null
                // Uses the same lookup as branch 4, then wraps the serializer through
                // BuiltinSerializersKt. A null lookup stays null and is never wrapped.
                if (serializer != null) BuiltinSerializersKt.VVUUVUVU(serializer) else null
            }
            6 -> FileChooserHelper.onContentChooserResult(
                p1 as ActivityResult
            )
            7 -> CallbackRegistry.remove(
                p1 as String
            )
            8 -> MiniAppLauncher.consumeBean(
                p1 as MPAppBean
            )
            9 -> MiniAppLauncher.consumeProgress(
                (p1 as Double).toDouble()
            )
            10 -> MiniAppLauncher.consumeMessage(
                p1 as String
            )
            else -> AlipayServiceImpl.createPayTask(
                p1 as Activity
            )
        }
    }
}
