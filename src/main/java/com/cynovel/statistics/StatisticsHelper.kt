/*
 * Records analytics events by checking each one, merging shared fields into one JSON string per
 * event, storing it in a Room database and uploading stored rows in batches. init must run first,
 * because it sets the application, config and common static fields that checkInit, the database
 * and both runnables read. Saves and uploads are posted to a single background HandlerThread, so
 * they run one at a time in posting order.
 */
package com.cynovel.statistics

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.cynovel.statistics.db.RecordDb
import com.cynovel.statistics.db.RecordModel
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.CommonDynamicParam
import com.cynovel.statistics.models.CommonStaticParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STAppExitParam
import com.cynovel.statistics.models.STAppStartParam
import com.cynovel.statistics.net.HttpHelper
import com.cynovel.statistics.utils.LogUtil

object StatisticsHelper {
    /**
     * Read by the lazy Room builder, so init must set it before any runnable first touches the
     * database.
     */
    lateinit var application: Application

    /**
     * A non-forced upload does nothing below this count: 19 stored rows wait, and 20 trigger a
     * send.
     */
    private const val MIN_UPLOAD_COUNT = 20
    private const val MAX_UPLOAD_COUNT = 100

    private lateinit var initConfig: InitConfig
    private lateinit var commonStaticParam: CommonStaticParam

    // app启动时间戳
    private var appStartTime: Long = System.currentTimeMillis()


    /**
     * Only accessed inside the runnables, so the database is built on the handler thread.
     */
    private val db: RecordDb by lazy {
        Room.databaseBuilder(
            application,
            RecordDb::class.java, "RecordDb"
        ).build()
    }

    internal val handlerThread: HandlerThread by lazy {
        HandlerThread("StatisticsCore").apply {
            start()
        }
    }

    private val handler: Handler by lazy {
        Handler(handlerThread.looper)
    }

    /**
     * Throws on the caller's thread. The isInitialized checks come first, because reading an unset
     * lateinit property would throw a different exception.
     */
    private fun checkInit() {
        if (!this::application.isInitialized || !this::commonStaticParam.isInitialized) {
            throw STException(STException.ERROR_INIT, "必须先调用SDKInit初始化SDK")
        }
        if (!this::initConfig.isInitialized) {
            throw STException(STException.ERROR_INIT, "必须先调用SDKInit初始化SDK")
        }
        if (initConfig.accessToken.isEmpty()) {
            throw STException(STException.ERROR_TOKEN, "accessToken不能为空")
        }
        if (initConfig.areaId.isEmpty()) {
            throw STException(STException.ERROR_AREA_ID, "areaId不能为空")
        }
        if (commonStaticParam.appVersion.isEmpty()) {
            throw STException(STException.ERROR_APP_VERSION, "appVersion不能为空")
        }
    }

    private fun <T : BaseParam> handleParam(param: T) {
        // Only params whose limit() returns "valid" are accepted; any other value is rejected
        // before anything is stored.
        if (param.limit() != "valid") {
            throw STException(STException.ERROR_PARAM, "参数错误，不能自行继承BaseParam进行数据写入")
        }

        when (param) {
            is STAppStartParam -> {
                appStartTime = System.currentTimeMillis()
            }
            is STAppExitParam -> {
                param.startTime = appStartTime
                // Whole seconds through integer division: 90,500 ms since the last start gives 90.
                param.timeLength = (System.currentTimeMillis() - appStartTime) / 1000
            }
        }
        // The save is posted before the upload, so on the single thread the upload's count already
        // includes this event.
        saveToDB(param)
        upload(param.immediate, false)
    }

    private fun <T : BaseParam> saveToDB(param: T) {
        handler.post(SaveDBRunnable(param))
    }

    class SaveDBRunnable<T : BaseParam>(private val param: T) : Runnable {
        override fun run() {
            try {
                val gson = Gson()
                // Fields are merged in order: event, then static common, then dynamic.
                // JsonObject.add replaces an existing key, so later sources win on a name clash.
                val paramJson = gson.toJsonTree(param).asJsonObject
                val commonJson = gson.toJsonTree(commonStaticParam).asJsonObject
                for (en in commonJson.asMap().entries) {
                    paramJson.add(en.key, en.value)
                }

                val dynamicJson = gson.toJsonTree(CommonDynamicParam(param)).asJsonObject
                for (en in dynamicJson.asMap().entries) {
                    paramJson.add(en.key, en.value)
                }

                val json = paramJson.toString()
                db.recordDao().inset(
                    RecordModel(0L, json)
                )

                LogUtil.info(param.generateName() + "日志写入成功: " + json)
            } catch (e: Exception) {
                // A failed write is only logged; the event is not retried.
                LogUtil.info(param.generateName() + "日志写入失败: " + e.message)
                LogUtil.debugLog("缓存埋点日志失败", e)
            }
        }
    }

    private fun upload(force: Boolean, deleteWhenFailed: Boolean) {
        handler.post(UploadRunnable(force, deleteWhenFailed))
    }

    class UploadRunnable(private val force: Boolean, private val deleteWhenFailed: Boolean) :
        Runnable {
        override fun run() {
            try {
                // A forced upload reads every row; otherwise rows are read only once the count
                // threshold is reached.
                var list = if (force) {
                    db.recordDao().getAll()
                } else if (db.recordDao().count() >= MIN_UPLOAD_COUNT) {
                    db.recordDao().getAll()
                } else {
                    null
                }
                if (list.isNullOrEmpty()) return

                // One request carries at most MAX_UPLOAD_COUNT records: with 150 stored, the first
                // 100 are sent and the other 50 stay for the next upload.
                if (list.size > MAX_UPLOAD_COUNT) {
                    list = list.subList(0, MAX_UPLOAD_COUNT)
                }

                val jArray = JsonArray()
                list.forEach {
                    // Each row's content was stored as a JSON object string, so it is parsed back
                    // into the array.
                    jArray.add(JsonParser.parseString(it.content))
                }
                // With deleteWhenFailed, the rows sent are cleared even if the request fails.
                if (HttpHelper.upload(initConfig.accessToken, jArray) || deleteWhenFailed) {
                    db.recordDao().delete(list)
                }
            } catch (e: Exception) {
                // On an exception the rows are not deleted unless the delete itself already ran.
                LogUtil.info("日志上传失败: " + e.message)
                LogUtil.debugLog("上传埋点日志失败", e)
            }
        }
    }

    fun init(app: Application, config: InitConfig, param: InitParam) {
        // Fields are assigned before checkInit, so a failed check leaves them set, and later
        // record calls fail the same check again.
        application = app
        initConfig = config
        commonStaticParam = CommonStaticParam(initConfig, param)
        checkInit()
        LogUtil.debugLog("common param", commonStaticParam)

        LogUtil.info("SDKInit Success")
        // Forced flush at init: stored rows (one batch) are sent and then cleared whether or not
        // the send succeeds.
        upload(true, true)
    }

    fun <T : BaseParam> record(param: T) {
        checkInit()
        handleParam(param)
    }

}
