package com.dravator.basic.core.widget.web.miniprogram

import android.app.Application
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniProgramManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val url = "https://m.example/RedesignXinhuaMicro-abc/index.html?x=1"
    private val bean = AppBean("A", url, null, "RedesignXinhuaMicro-abc", "", "1", "2", 0L, "1.0", 1,
        "https://m.example/abc.zip", "", "", "", 1, "", 0, false)

    @Before
    fun setUp() {
        MMKV.initialize(context)
        MiniProgramUtil.getStorage().putString(MiniProgramUtil.getAppJsonPath("abc"), Gson().toJson(bean))
    }

    @Test
    fun installedAppOpensFromItsFilesWithTheUrlParams() {
        val index = File(MiniProgramUtil.getIndexFilePath(context, "abc", "index.html"))
        index.parentFile!!.mkdirs()
        index.writeText("<html/>")
        val states = ArrayList<MiniProgramState>()

        MiniProgramManager.getLocalPath(context, url, { states.add(it) })

        assertEquals(listOf(MiniProgramState.BeanLoaded(bean), MiniProgramState.Ready("file://${index.path}?x=1")), states)
    }

    @Test
    fun callersOfARunningDownloadWaitAndAllHearThePageOrNull() {
        val first = ArrayList<MiniProgramState>()
        val second = ArrayList<MiniProgramState>()
        MiniProgramManager.DownloadTaskRegistry.addCallback("abc", ExecuteDownloadTaskCallback({}, {}, { page -> first.add(MiniProgramState.Ready(page)) }))

        MiniProgramManager.executeDownloadTask(context, bean, "1", "abc", "index.html", "?x=1", { second.add(it) })
        MiniProgramManager.DownloadTaskRegistry.finishTask("abc", "file://p/index.html")
        MiniProgramManager.DownloadTaskRegistry.finishTask("abc", "ignored")

        assertEquals(listOf(MiniProgramState.Ready("file://p/index.html")), first)
        assertEquals(listOf(MiniProgramState.DownloadStart(bean), MiniProgramState.Ready("file://p/index.html?x=1")), second)
    }
}
