/*
 * Drives FileChooserHelper's static handlers with plain callbacks and checks what reaches the
 * page. Each capture result answers the callback held in FileChooserHolder once and then clears
 * it. A geolocation answer grants or denies without retaining, and runs the refusal action only on
 * denial. The file input's accept types become the picker's MIME extras.
 */
package net.dravator.miniprogram

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.ActivityResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooserHelperTest {

    @Test
    fun captureResultAnswersThePageOnceThenClearsTheCallback() {
        val answers = ArrayList<Array<Uri>?>()
        FileChooserHolder.filePathCallback = android.webkit.ValueCallback { answers.add(it) }
        // An OK capture without output uri or data still answers one element
        FileChooserHelper.onVideoCaptureResult(null, ActivityResult(Activity.RESULT_OK, null))
        // The callback is cleared straight after answering, so a later result finds none and the
        // page is never answered twice.
        assertNull(FileChooserHolder.filePathCallback)

        FileChooserHolder.filePathCallback = android.webkit.ValueCallback { answers.add(it) }
        // A cancelled capture answers null rather than an empty array, as answers[1] shows.
        FileChooserHelper.onImageCaptureResult(null, ActivityResult(Activity.RESULT_CANCELED, null))

        assertEquals(2, answers.size)
        assertArrayEquals(arrayOf(Uri.EMPTY), answers[0])
        assertNull(answers[1])
        assertNull(FileChooserHolder.filePathCallback)
    }

    @Test
    fun refusedGeolocationDeniesTheOriginAndRunsOnRefuse() {
        val calls = ArrayList<String>()
        val callback = GeolocationPermissions.Callback { origin, allow, retain -> calls.add("$origin $allow $retain") }
        // The refused call comes first, so the denial and then "refused" are recorded before the
        // grant. The grant adds no "refused".
        FileChooserHelper.onGeolocationResult(callback, "https://mp.example", { calls.add("refused") }, false)
        FileChooserHelper.onGeolocationResult(callback, "https://mp.example", { calls.add("refused") }, true)
        assertEquals(listOf("https://mp.example false false", "refused", "https://mp.example true false"), calls)
    }

    @Test
    fun pageFileInputOffersTheMimeTypesItAccepts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChooserFragment()
        // commitNow attaches the fragment at once, so it belongs to the activity before
        // showFileChooser starts the picker from it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "chooser").commitNow()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("application/vnd.ms-excel", ".pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent? = null
        }

        FileChooserHelper.showFileChooser(fragment, android.webkit.ValueCallback {}, params)

        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // The leading dot of ".pdf" is dropped, while the full MIME type passes unchanged.
        assertArrayEquals(arrayOf("application/vnd.ms-excel", "pdf"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // Whatever callback showFileChooser left in the static FileChooserHolder is cleared, so it
        // cannot answer in another test.
        FileChooserHolder.filePathCallback = null
    }
}
