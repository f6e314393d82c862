package com.dravator.basic.core.widget.floatadvert

import com.dravator.basic.dao.model.response.news.PopDataBean

/**
 * Implemented by screens that can show a first-screen float.
 */
interface FirstScreenFloatHost {
    fun isFirstScreenFloatHost(): Boolean

    /**
     * The float adverts to show when the host has none of its own.
     */
    fun showFirstScreenHostFloat(adConfigList: List<@JvmSuppressWildcards PopDataBean>)
}
