package net.dravator.miniprogram

import org.junit.Assert.assertEquals
import org.junit.Test

class CallbackRegistryTest {

    @Test
    fun endOfDownloadAnswersEveryWaitingOpenerOnce() {
        val got = ArrayList<String?>()
        CallbackRegistry.register("abc", PendingCallbacks({}, {}, { got.add(it) }))
        CallbackRegistry.register("abc", PendingCallbacks({}, {}, { got.add("second $it") }))

        CallbackRegistry.clear("abc", "file:///apps/abc/index.html")
        CallbackRegistry.clear("abc", null)

        assertEquals(listOf("file:///apps/abc/index.html", "second file:///apps/abc/index.html"), got)
    }
}
