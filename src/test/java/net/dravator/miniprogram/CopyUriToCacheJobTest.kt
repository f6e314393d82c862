/*
 * Runs CopyUriToCacheJob against a FileCopier and reads back its copiedFiles list. A readable file
 * is copied into the cache folder under its own name, with its size and type. A uri naming a
 * parent folder or a missing file adds nothing.
 */
package net.dravator.miniprogram

import android.app.Application
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CopyUriToCacheJobTest {

    @Test
    fun copiesIntoCacheAndSkipsNamesOutsideIt() {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.filesDir, "photo.jpg").apply { writeBytes(ByteArray(42)) }
        val copier = FileCopier(context) {}

        CopyUriToCacheJob(copier, Uri.fromFile(source)).run()
        // The last path segment is "..", which would lead out of the cache folder, so the job
        // skips it and the count stays 1.
        CopyUriToCacheJob(copier, Uri.parse("file://" + context.cacheDir.absolutePath + "/..")).run()

        assertEquals(1, copier.copiedFiles.size)
        val copied = copier.copiedFiles[0]
        assertEquals(File(context.cacheDir, "photo.jpg").absolutePath, copied.path)
        assertEquals(42L, copied.size)
        // The type comes from the .jpg name, since the source holds only 42 zero bytes.
        assertEquals("image/jpeg", copied.contentType)
        assertTrue(File(copied.path).exists())
    }

    @Test
    fun aFileThatCannotBeReadIsNotReported() {
        val context = RuntimeEnvironment.getApplication()
        val copier = FileCopier(context) {}

        CopyUriToCacheJob(copier, Uri.fromFile(File(context.filesDir, "gone.jpg"))).run()

        assertEquals(0, copier.copiedFiles.size)
    }
}
