package net.dravator.miniprogram.bridge

import android.app.Application
import com.google.gson.JsonParser
import net.dravator.miniprogram.bridge.actions.CanIUse
import net.dravator.miniprogram.bridge.actions.CloseWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionDispatcherTest {

    private class Recorder : BridgeCallback {
        val results = ArrayList<Any?>()
        override fun success(data: Any?) { results.add(data) }
        override fun error(errorMessage: String, code: Int) { results.add("$code:$errorMessage") }
    }

    @Test
    fun unknownActionAnswersErrorAndCanIUseStripsXhPrefix() {
        val context = RuntimeEnvironment.getApplication()
        ActionDispatcher.actions[CloseWindow.name] = CloseWindow
        val recorder = Recorder()

        ActionDispatcher.dispatch(context, "NoSuchAction", null, recorder)
        CanIUse.execute(context, JsonParser.parseString("{\"name\":\"xhCloseWindow\"}"), recorder)
        CanIUse.execute(context, JsonParser.parseString("{\"name\":\"xhNoSuchAction\"}"), recorder)

        assertEquals(listOf<Any?>("-1:Action 'NoSuchAction' not found or not registered.", 1, 0), recorder.results)
    }
}
