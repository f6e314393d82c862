package com.cynovel.statistics

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dravator.host.AppHost
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.dravator.basic.me.MeJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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

    @Config(application = Application::class)
    @Test
    fun initRefusesEmptyAccessToken() {
        try {
            StatisticsCore.SDKInit(RuntimeEnvironment.getApplication(), InitConfig("area-1", ""), InitParam("1.0", "channel"))
            fail("an empty token must be refused")
        } catch (e: STException) {
            assertEquals(STException.ERROR_TOKEN, e.code)
        }
    }
}
