package net.dravator.miniprogram

import android.content.Context
import android.os.Environment
import com.bumptech.glide.Glide
import java.io.File

/** Downloads [url] (blocking, call off the main thread) and copies it into the pictures folder; null on failure. */
internal fun Context.saveImageFile(url: String): File? {
    return try {
        val source = Glide.with(this).asFile().load(url).submit().get()
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val name = url.substringAfterLast('/').substringBefore('?')
        val ext = if (name.contains('.')) name.substringAfterLast('.') else "jpg"
        val target = File(dir, "IMG_${System.currentTimeMillis()}.$ext")
        source.copyTo(target, overwrite = true)
        target
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
