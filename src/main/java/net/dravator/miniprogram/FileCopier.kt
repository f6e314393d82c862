package net.dravator.miniprogram

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import java.util.concurrent.Executors
import net.dravator.miniprogram.beans.MPMediaFile

/** Copies content URIs into the cache directory off the main thread; [listener] gets the copies on the main thread. */
class FileCopier(val context: Context, val listener: (List<MPMediaFile>) -> Unit) {

    val copiedFiles: MutableList<MPMediaFile> = ArrayList()

    fun copy(vararg uris: Uri) = copyFiles(arrayOf(*uris))

    fun copyFiles(uris: Array<Uri>) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            for (uri in uris) {
                CopyUriToCacheJob(this, uri).run()
            }
            val result = synchronized(copiedFiles) { ArrayList(copiedFiles) }
            Handler(Looper.getMainLooper()).post { listener(result) }
        }
        executor.shutdown()
    }

    /** The provider's display name of [uri], else its last path segment. */
    fun nameFor(uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(0)
                if (!name.isNullOrEmpty()) return name
            }
        }
        return uri.lastPathSegment ?: "file_${System.currentTimeMillis()}"
    }
}
