/*
 * Sets needInitSelf on each received TbsConfig to whether its x5InitSite contains a fixed site id,
 * or false when that field is null, then passes the config to the callback. On error, the callback
 * receives null instead.
 */
package com.dravator.basic.dao.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TbsRemoteConfigObserver(private val callback: TbsInitCallback) : Observer<TbsConfig> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(config: TbsConfig) {
        val needInitSelf = config.x5InitSite?.contains("YOUR_SITE_ID") ?: false
        config.needInitSelf = needInitSelf
        callback.invoke(config)
    }

    override fun onError(e: Throwable) {
        callback.invoke(null)
    }

    override fun onComplete() {}
}
