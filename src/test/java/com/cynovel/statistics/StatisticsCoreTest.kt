package com.cynovel.statistics

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.cynovel.statistics.db.RecordDb
import com.cynovel.statistics.db.RecordModel
import kotlin.concurrent.thread
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.models.STLoginParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsCoreTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun recordedEventIsStoredWithCommonFields() {
        StatisticsCore.SDKInit(app, InitConfig("area-1", "token"), InitParam("1.0", "channel"))
        StatisticsCore.record(STLoginParam().apply { userId = "u1"; operateType = 1 })
        shadowOf(StatisticsHelper.handlerThread.looper).idle()

        // The helper's own database: one per process, built by whichever test of this JVM recorded first.
        val db = StatisticsHelper::class.java.getDeclaredField("db\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        var rows = emptyList<RecordModel>()
        thread { rows = (db.value as RecordDb).recordDao().getAll() }.join() // Room refuses the main thread
        // Fewer than 20 rows: the event stays stored and is not uploaded yet.
        assertEquals(1, rows.size)
        val json = rows[0].content
        assertTrue(json, json.contains("\"type\":7") && json.contains("\"areaId\":\"area-1\"") && json.contains("\"userId\":\"u1\""))
    }

    @Test
    fun initRefusesEmptyAccessToken() {
        try {
            StatisticsCore.SDKInit(app, InitConfig("area-1", ""), InitParam("1.0", "channel"))
            fail("an empty token must be refused")
        } catch (e: STException) {
            assertEquals(STException.ERROR_TOKEN, e.code)
        }
    }
}
