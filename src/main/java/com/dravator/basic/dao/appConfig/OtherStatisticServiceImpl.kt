/*
 * Reports an app start to the server in two chained requests. appStart stores the channel and
 * address in fields, then sends the auxiliary request with the base params. Once that succeeds,
 * appOpenRecordForData builds a second param map from those fields and sends appOpenRecord. The
 * chain runs on the RxJava io scheduler, and both success and any failure end in the companion's
 * log handlers.
 */
package com.dravator.basic.dao.appConfig

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.statistic.OtherStatisticService
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.response.main.AuxiliaryData
import com.dravator.basic.dao.services.MainService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Records app opens on the app's own server: the device number first, then an open record with
 * the channel and address of the start.
 */
@Route(path = "/dao/statistic/OtherStatisticsService")
class OtherStatisticServiceImpl : OtherStatisticService {

    /**
     * Set only by initSdk and never reset, so isInitSdk answers true from the first initSdk call
     * on.
     */
    private var initSdk = false
    private var appChannel = ""
    private var address = ""

    override fun init(context: Context?) {}

    override fun isInitSdk(): Boolean = initSdk

    override fun initSdk(context: Context, map: HashMap<String?, String?>) {
        initSdk = true
    }

    override fun appStart(appChannel: String, address: String) {
        // Both fields are written before the request starts because appOpenRecordForData reads
        // them later, on the io thread. A second appStart before that point makes the first record
        // carry the newer values.
        this.appChannel = appChannel
        this.address = address
        // If the auxiliary request fails, the open record is never sent and the error goes
        // straight to handleReportError.
        RetrofitManager.getInstance().retrofit.create(MainService::class.java)
            .auxiliary(BaseParam().mapNotNull)
            .flatMapCompletable { appOpenRecordForData(this, it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ handleReportResponse(null) }, { handleReportError(it) })
    }

    // Shares, likes and comments are not recorded by this service.
    override fun share(map: HashMap<String?, String?>?) {}

    override fun like(map: HashMap<String?, String?>?) {}

    override fun comment(context: Context, map: HashMap<String?, String?>?) {}

    companion object {
        private const val TAG = "OtherStatistic"

        @JvmStatic
        fun appOpenRecordForData(service: OtherStatisticServiceImpl, data: AuxiliaryData?): Completable {
            val params = BaseParam().mapNotNull
            params["appChannel"] = service.appChannel
            params["address"] = service.address
            return RetrofitManager.getInstance().retrofit.create(MainService::class.java).appOpenRecord(params)
        }

        @JvmStatic
        fun handleReportResponse(result: Void?) {
            Log.d(TAG, "app open recorded")
        }

        @JvmStatic
        fun handleReportError(throwable: Throwable) {
            Log.w(TAG, "app open not recorded", throwable)
        }
    }
}
