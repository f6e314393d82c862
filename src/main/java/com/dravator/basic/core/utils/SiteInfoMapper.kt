/*
 * Mapping function for a reactive chain. Kind 0 wraps a RequestSiteInfoResult in a one-item
 * Observable, and any other kind ignores its input and returns true.
 */
package com.dravator.basic.core.utils

import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import io.reactivex.Observable

class SiteInfoMapper(
    private val kind: Int
) : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val t = p1 as RequestSiteInfoResult
            Observable.just(t)
        }

        else -> true
    }

}
