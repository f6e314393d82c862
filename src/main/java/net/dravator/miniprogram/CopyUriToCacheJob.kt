/*
 * Copies the content behind a Uri into the app's cache directory under its display name, then adds
 * an MPMediaFile describing the copy to the resolver's shared copiedFiles list. Callers read that
 * list after the jobs run.
 */
package net.dravator.miniprogram

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import net.dravator.miniprogram.beans.MPMediaFile

class CopyUriToCacheJob(val resolver: FileCopier, val uri: Uri) {
    fun run() {
        val displayName = resolver.nameFor(uri)
        val cacheDir = resolver.context.cacheDir
        val cacheFile = File(cacheDir, File(displayName).name)
        // File(displayName).name has already dropped any directory part. This canonical-path check
        // also rejects names such as ".." that would resolve outside the cache directory. Such a
        // job returns without writing or recording anything.
        if (!cacheFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            return
        }
        try {
            // If openInputStream returns null, nothing is written, but an entry is still recorded,
            // with size 0.
            resolver.context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream -> inputStream.copyTo(outputStream) }
            }
        } catch (e: IOException) {
            // After an IOException the partial file is removed and nothing is recorded.
            e.printStackTrace()
            cacheFile.delete()
            return
        }
        // The MIME type is guessed from the file-name extension and is null when the extension is
        // unknown.
        val mimeType = URLConnection.getFileNameMap().getContentTypeFor(cacheFile.name)
        val mediaFile = MPMediaFile(
            time = null,
            path = cacheFile.getAbsolutePath(),
            thumbUrl = "",
            name = displayName,
            contentType = mimeType,
            size = cacheFile.length()
        )
        // copiedFiles is shared, so locking on it keeps adds from jobs on different threads apart.
        synchronized(resolver.copiedFiles) {
            resolver.copiedFiles.add(mediaFile)
        }
    }
}
