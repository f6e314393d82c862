package net.dravator

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cynovel.statistics.StatisticsHelper
import com.dravator.basic.common.service.OneLoginService
import com.dravator.basic.common.service.PayAliService
import com.dravator.basic.common.service.PayWXService
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.service.TtsService
import com.dravator.basic.common.service.statistic.PZHStatisticsService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.core.utils.ScanUtils
import com.dravator.basic.dao.location.GetLocation
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.host.AppHost
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import java.util.Locale
import kotlinx.coroutines.runBlocking
import net.dravator.miniprogram.CCMPSDK
import net.dravator.stt.RecognizeUtil
import net.dravator.stt.ui.SecondVoiceBoard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode

/** The app's services of net.dravator (pay, sign-in, speech, location, scan, mini programs) and the statistics store, used after the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class NetJobsTest {

    /** Neither pay channel is there: WeChat pay answers "WeChat not installed" (-11), Alipay "not connected"; nothing is paid. */
    @Test
    fun payAnswersUnpaid() {
        val shell = AppHost.startApp()
        val wx = ARouter.getInstance().navigation(PayWXService::class.java)
        val ali = ARouter.getInstance().navigation(PayAliService::class.java)
        val wxResult = runBlocking { wx.pay(shell, "", "appId=a&prepayId=p1&sign=s") }
        val aliResult = runBlocking { ali.pay(shell, "order=1") }
        assertEquals("WeChat isn't on the device", mapOf("errCode" to "-11"), wxResult)
        assertEquals("未接入支付宝支付渠道", aliResult)
        assertEquals(false, wx.isPaying())
    }

    /** One-click sign-in: the carrier service isn't there, so the page hears "cancelled" and nobody is signed in. */
    @Test
    fun oneClickSignInAnswersNotSignedIn() {
        val shell = AppHost.startApp()
        val heard = ArrayList<String>()
        ARouter.getInstance().navigation(OneLoginService::class.java)
            .skipLogin(shell, { heard.add("success"); Unit }, { heard.add("verify"); Unit }, { heard.add("cancel"); Unit })
        AppHost.idle(1)
        assertEquals(listOf("cancel"), heard)
        assertEquals(false, UserCache.getInstance().isLogin)
    }

    /** Read-aloud: the speech engine isn't there, so speaking ends at once with an error, never finished. */
    @Test
    fun readAloudReportsNoSpeechEngine() {
        AppHost.startApp()
        val tts = ARouter.getInstance().navigation(TtsService::class.java)
        val heard = ArrayList<String>()
        tts.startSpeaking("今天的新闻", false, { heard.add("begin"); Unit }, { _, _, _, _ -> Unit }, { heard.add("done"); Unit },
            { heard.add("error"); Unit }, { _, _, _ -> Unit }, { heard.add("end:" + (it != null)); Unit })
        AppHost.idle(1)
        assertEquals(listOf("error", "end:true"), heard)
        assertEquals(3, tts.getState())
    }

    /** Voice input: the board opens and records while the mic is held, but the speech engine isn't there, so no text comes back. */
    @Test
    fun voiceInputHearsNothing() {
        val shell = AppHost.startApp()
        shadowOf(shell.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val heard = ArrayList<Any?>()
        ARouter.getInstance().navigation(SttService::class.java).showTtsDialog(shell) { heard.add(it) }
        AppHost.idle(1)
        val board = RecognizeUtil.getInstance().voiceBoard as SecondVoiceBoard
        assertTrue(board.isShowing)
        board.micIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Thread.sleep(1100)
        board.micIcon.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 10f, 10f, 0))
        AppHost.idle(1)
        assertEquals("抱歉，我没听清楚", board.titleView.text.toString())
        assertTrue(heard.none { it is String && it.isNotEmpty() })
    }

    /** The device's fix is turned into an address by the device's geocoder and handed to the app's location callback. */
    @Test
    @Config(shadows = [CityGeocoder::class])
    fun locationGivesTheGeocodedAddress() {
        val shell = AppHost.startApp()
        shadowOf(shell.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shell.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        var got: AddressInfo? = null
        GetLocation.requestLocationDefault(shell) { _, _, info -> got = info }
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 30.28; longitude = 120.15 })
        AppHost.idle(2)
        assertEquals("浙江省杭州市西湖区", got!!.address)
        assertEquals(30.28, got!!.latitude, 1e-6)
    }

    /** The device's geocoder: every fix lies in one district. */
    @Implements(Geocoder::class)
    class CityGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.CHINA).apply { 
            this.latitude = latitude; this.longitude = longitude
            countryName = "中国"; adminArea = "浙江省"; locality = "杭州市"; subLocality = "西湖区"; setAddressLine(0, "浙江省杭州市西湖区")
        })
    }

    /** A page asks for a scan: the scanner opens and the scanned text comes back to the page. */
    @Test
    fun scanGivesTheScannedTextBack() {
        val shell = AppHost.startApp() as FragmentActivity
        var scanned: String? = null
        ScanUtils.requestPermissionForFragment(shell.supportFragmentManager.fragments[0]) { scanned = it }
        AppHost.idle(1)
        val scanner = shadowOf(shell).nextStartedActivityForResult
        assertEquals(ScanKitActivity::class.java.name, scanner.intent.component!!.className)
        shadowOf(shell).receiveResult(scanner.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", HmsScan("会员卡 0042", 1)))
        AppHost.idle(1)
        assertEquals("会员卡 0042", scanned)
    }

    /** A mini program opened through the container's entry shows in the app's web screen with its address. */
    @Test
    fun miniProgramOpensInTheWebScreen() {
        val shell = AppHost.startApp()
        val url = AppHost.server() + "files/mini/index.html?other=1"
        CCMPSDK.open(shell, url)
        AppHost.idle(1)
        val page = AppHost.next()
        assertEquals("com.dravator.basic.main.guide.UrlActivity", page!!.javaClass.name)
        assertEquals(url, page.intent.getParcelableExtra<WebBean>("web_bean")!!.url)
    }

    /** A service of the server's list with a mini program id goes to WeChat's SDK; without WeChat's app id nothing opens. */
    @Test
    fun miniProgramServiceOpensNothingWithoutWeChat() {
        val shell = AppHost.startApp()
        val root = shell.window.decorView
        var foot: android.view.View = AppHost.find(root) { it.id == com.dravator.basic.main.R.id.tv_foot_name && (it as TextView).text.toString() == "服务" }!!
        while (!foot.hasOnClickListeners()) foot = foot.parent as android.view.View
        foot.performClick()
        AppHost.idleUntil({ AppHost.findText(root, "公交查询") != null }, 10)
        var service: android.view.View = AppHost.findText(root, "公交查询")!!
        while (!service.hasOnClickListeners()) service = service.parent as android.view.View
        service.performClick()
        AppHost.idle(1)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** A like is stored in the statistics database as the app's statistics service writes it. */
    @Test
    fun likeIsStoredInTheStatisticsDatabase() {
        val shell = AppHost.startApp()
        ARouter.getInstance().navigation(PZHStatisticsService::class.java).initSdk(shell, HashMap())
        AppStatisticUtils.getInstance().like(hashMapOf<String?, String?>("id" to "n-0001", "title" to "头条", "content_type" to "1") as HashMap<*, *>)
        shadowOf(StatisticsHelper.handlerThread.looper).idle()
        val rows = AppHost.statisticsRecords()
        assertTrue(rows.joinToString { it.content }, rows.any { it.content.contains("\"sourceId\":\"n-0001\"") })
    }
}
