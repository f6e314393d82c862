package net.dravator

import androidx.recyclerview.widget.RecyclerView
import com.cynovel.statistics.StatisticsHelper
import com.dravator.basic.me.MeJobsTest
import com.dravator.basic.news.detail.NewsDetailActivity
import com.dravator.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The statistics store (com.cynovel, beside the net.dravator services), used from the app's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class NetJobsTest {

    /** A like tapped on the article page is stored in the statistics database as the app's statistics service writes it. */
    @Test
    fun likeOnTheArticlePageIsStoredInTheStatisticsDatabase() {
        val root = AppHost.startApp().window.decorView
        // The home channel's list: its header cards come first.
        AppHost.idleUntil({ AppHost.find(root, RecyclerView::class.java) != null }, 10)
        val list = AppHost.find(root, RecyclerView::class.java)
        for (i in 0 until 60) {
            if (AppHost.findText(root, "城市地铁三号线今日开通运营") != null) break
            list.scrollBy(0, 300)
            AppHost.idle(1)
        }
        AppHost.tap(AppHost.findText(root, "城市地铁三号线今日开通运营"))
        AppHost.idle(1)
        val detail = AppHost.next() as NewsDetailActivity
        AppHost.idleUntil({ detail.articleDetail != null }, 10)
        // A guest's collect asks him to sign in; likes are the signed-in user's.
        detail.ivCollect.performClick()
        AppHost.idle(1)
        val login = AppHost.next()
        MeJobsTest.tapSignIn(login, "13800000001", "pass1001")
        AppHost.idleUntil({ login.isFinishing }, 10)
        val before = likesOf("n-0001")
        detail.ivPraise.performClick()
        AppHost.idleUntil({ detail.ivPraise.isSelected }, 10)
        assertEquals(before + 1, likesOf("n-0001"))
    }

    /** The stored likes of a news item, once the statistics core has saved what it was handed. */
    private fun likesOf(id: String): Int {
        shadowOf(StatisticsHelper.handlerThread.looper).idle()
        return AppHost.statisticsRecords().count { it.content.contains("\"sourceId\":\"$id\"") && it.content.contains("\"operationType\":1") }
    }
}
