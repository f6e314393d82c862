/*
 * Combines an RxJava function and consumer. accept prints any error. apply either emits a one-item
 * Observable of an empty SplashADResult (kind 0), or probes an icon URL with a HEAD request and
 * returns whether it answers.
 */
package com.dravator.basic.core.utils

import com.dravator.basic.dao.model.response.main.SplashADResult
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.net.HttpURLConnection
import java.net.URL

class SplashAdLoader(
    private val kind: Int
) : Function<@JvmSuppressWildcards Any?, @JvmSuppressWildcards Any?>, Consumer<@JvmSuppressWildcards Any?> {
    override fun accept(p1: Any?) {
        (p1 as Throwable).printStackTrace()
    }

    override fun apply(p1: Any): Any = run {
        when (kind) {
        0 -> Observable.just(SplashADResult())

        else -> {
            val iconUrl = p1 as String
            var isValid = false
            try {
                // Connect and read timeouts are 2000 ms each. HEAD fetches only headers, so no
                // icon body is downloaded.
                val httpConn = URL(iconUrl).openConnection() as HttpURLConnection
                httpConn.useCaches = false
                httpConn.instanceFollowRedirects = true
                httpConn.connectTimeout = 2000
                httpConn.readTimeout = 2000
                httpConn.requestMethod = "HEAD"
                try {
                    httpConn.connect()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed connect returns false from the run block at once.
                    return@run false
                }
                // reachable when the HEAD request answers with a code below 400
                val respCode = httpConn.responseCode
                isValid = respCode in 100..399
            } catch (e: Exception) {
                // Exceptions thrown before connect or while reading the response code leave
                // isValid false.
                e.printStackTrace()
            }
            isValid
        }
    }
    }

}
