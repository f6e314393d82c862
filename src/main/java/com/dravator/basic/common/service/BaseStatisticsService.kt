/*
 * Declares the contract for an analytics backend: an on/off query, a setup call that receives an
 * Android Context, and a set of tracking calls that mostly carry their event data as
 * String-to-String HashMaps. Because it extends ARouter's IProvider, an implementation can be
 * registered and fetched as a routed service. Four methods have empty default bodies, so an
 * implementation may leave them out and those calls then do nothing. Every other method must be
 * implemented.
 */
package com.dravator.basic.common.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import java.util.HashMap

/**
 * 统计服务基础接口
 * 定义所有统计服务必须实现的基本方法
 */
interface BaseStatisticsService : IProvider {

    /**
     * 是否启用统计
     */
    fun isEnabled(): Boolean


    fun trackSingleValue(value: String)

    fun trackMapEvent(map: HashMap<String, String>)

    fun trackUserInfo(map: HashMap<String, String>)

    fun trackCustomData(map: HashMap<String, String>)


    fun setupSdk(context: Context)

    // 默认为空实现
    fun trackPageView(pageName: String, pageParams: String, ctype: String, paramsType: String) {}

    fun trackExposure(map: HashMap<String, String>)

    // 默认为空实现
    fun flushEvents() {}

    // 默认为空实现
    fun trackActionWithTag(
        action: String,
        pageParams: String,
        ctype: String,
        contentID: String,
        contentName: String,
        paramsType: String
    ) {}

    // 默认为空实现
    fun trackEventFull(
        duration: String,
        eventId: String,
        label: String,
        targetId: String,
        parameterName: String
    ) {}

    fun trackOrderEvent(map: HashMap<String, String>)

    fun trackLoginEvent(map: HashMap<String, String>)

    fun trackSearchEvent(map: HashMap<String, String>)

    fun trackClickEvent(map: HashMap<String, String>)

    fun trackShareEvent(map: HashMap<String, String>)

    /**
     * Unlike the other map-based calls, the event name is passed separately from the map.
     */
    fun trackEventWithName(map: HashMap<String, String>, eventName: String)
    fun trackGenericEvent(map: HashMap<String, String>)
    fun trackEventDetails(
        recommendedEntrance: String,
        entranceType: String,
        contentID: String,
        name: String
    )

    fun trackContentEvent(contentId: String, title: String, type: String, extra: String)

    fun trackStringPair(firstKey: String, firstValue: String)

    fun pauseTracking()
    fun startSession(context: Context,data: HashMap<String, String>)

    /**
     * Both the id and the duration are Longs, unlike the String values used elsewhere in this
     * interface.
     */
    fun recordDuration(durationId: Long, duration: Long)
    fun trackRegisterEvent(map: HashMap<String, String>)

}
