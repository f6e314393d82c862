/*
 * A single Function1 whose behaviour is chosen by kind, casting both its argument and the stored
 * target to the types that branch expects, so a mismatched pairing fails with ClassCastException.
 * Kind 0 starts the float advert request, 1 and 2 forward an error or site info to their target,
 * and 3 to 5 build text for collection, map entry and type projection output. Kind 6 runs a
 * DeferredAction, 7 is a one-shot check on a BooleanRef, and 8 onward build or describe
 * kotlinx.serialization descriptors, with any unlisted kind building the Triple descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.dravator.basic.main.launch.task.flows

import com.vector.update_app.HttpManager
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.presenter.user.CallbackDispatcher
import com.dravator.basic.dao.services.NewsService
import com.dravator.basic.me.fragment.MeStyle2Fragment
import deferred.DeferredAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

/**
 * 按 kind 分派的一组回调实现。
 */
internal class LaunchDispatchAction(
    private val kind: Int,
    private val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 ->
            run {
                // The argument is the flow's completion callback, and the target must be the
                // FloatAdvertFlow.
                val callback = p1 as (Any?) -> Unit
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, using the float JSON path from AppThemeInstance as the request argument.
                RetrofitManager.getInstance().retrofit
                    .create(NewsService::class.java)
                    .popNewsAsync(AppThemeInstance.getInstance().floatJsonPath)
                    .map(
                        CallbackDispatcher(
                            14
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FloatAdvertCallback(target as FloatAdvertFlow, callback))
                // Returns before the request finishes; the callback is left to
                // FloatAdvertCallback.
                Unit
            }
        1 ->
            run {
                // The callback hears the error with its message.
                val e = p1 as Throwable
                val baseMainView = target as HttpManager.Callback
                baseMainView.onError(e.message)
                Unit
            }
        2 ->
            run {
                // Returns whatever handleSiteInfoResult returns.
                val data = p1 as RequestSiteInfoResult
                (target as MeStyle2Fragment).handleSiteInfoResult(data)
            }
        // Writes (this Collection) instead of recursing when the element is the collection itself.
        3 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        // Formats an entry as key=value; for example, key 1 and value 2 give 1=2, and a key or
        // value that is the map itself prints as (this Map).
        4 -> p1.let {
            val e = it as Map.Entry<*, *>
            (target as AbstractMap<*, *>).run {
                "${if (e.key === this) "(this Map)" else e.key.toString()}=${
                    if (e.value === this) "(this Map)" else e.value.toString()
                }"
            }
        }
        // Every projection prints as *, whatever its variance or type.
        5 -> (p1 as KTypeProjection).run {
            (target as TypeReference).run { "*" }
        }
        // The argument is ignored, and the result is whatever the DeferredAction returns.
        6 -> (target as DeferredAction).invoke()
        // Returns false only for the first null argument while element is false, then sets element
        // to true; later calls and non-null arguments return true, so calls with null, null give
        // false, then true.
        7 -> (target as Ref.BooleanRef).let {
            if (!it.element && p1 == null) {
                it.element = true
                false
            } else {
                true
            }
        }
        // Describes the polymorphic form as a string type element followed by a contextual value
        // whose serial name carries the base class's simple name.
        8 -> (p1 as ClassSerialDescriptorBuilder).run {
            element("type", StringSerializer.descriptor)
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${(target as PolymorphicSerializer<*>).baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                )
            )
        }
        // Renders the element at index as name: serialName; for example, index 0 named id with a
        // string descriptor gives id: kotlin.String.
        9 -> (p1 as Int).let { index -> (target as SerialDescriptorImpl).let { "${it.getElementName(index)}: ${it.getElementDescriptor(index).serialName}" } }
        // Leaves the builder empty, so the object descriptor has no elements.
        10 -> (p1 as ClassSerialDescriptorBuilder).run {
            (target as ObjectSerializer<*>).run { Unit }
        }
        // Same rendering as kind 9, for plugin-generated descriptors.
        11 -> (p1 as Int).let { index -> (target as PluginGeneratedSerialDescriptor).let { "${it.getElementName(index)}: ${it.getElementDescriptor(index).serialName}" } }
        else ->
            (p1 as ClassSerialDescriptorBuilder).run {
                (target as TripleSerializer<*, *, *>).let {
                    // Elements are added in the order first, second, third, taken from the
                    // triple's component serializers.
                    element("first", it.aSerializer.descriptor)
                    element("second", it.bSerializer.descriptor)
                    element("third", it.cSerializer.descriptor)
                }
            }
    }
}
