package com.cynovel.statistics

import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.host.AppHost
import com.dravator.basic.me.MeJobsTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StatisticsCoreTest {

    @Test
    fun signedInUsersStartRecordsTheLogin() {
        MeJobsTest.signIn()
        AppHost.startApp() // the user opens the app again
        AppHost.idle(1)
        shadowOf(StatisticsHelper.handlerThread.looper).idle()

        // Fewer than 20 rows: the events stay stored and are not uploaded yet.
        val logins = AppHost.statisticsRecords().map { it.content }.filter { it.contains("\"type\":7") }
        assertTrue("a login reported with the user's phone: $logins", logins.any { it.contains("\"operateType\":1") && it.contains("\"userId\":\"13800000001\"") })
    }

    @Test
    fun recordsBeyondOneBatchAreKeptForTheNextUpload() {
        AppHost.startApp()
        // 120 likes while the data centre can't be reached: they stay stored.
        for (i in 1..120) {
            AppStatisticUtils.getInstance().like(hashMapOf("id" to "like-$i", "title" to "news $i", "content_type" to "1"))
        }
        shadowOf(StatisticsHelper.handlerThread.looper).idle()
        AppHost.startApp() // the next start sends one batch of 100 and clears it
        shadowOf(StatisticsHelper.handlerThread.looper).idle()

        val kept = AppHost.statisticsRecords().map { it.content }
        assertTrue("the likes past the first batch kept: ${kept.size} rows", kept.any { it.contains("\"sourceId\":\"like-120\"") })
    }
}
