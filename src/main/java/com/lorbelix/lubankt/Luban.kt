/*
 * Compresses one image from a content Uri or a file path: Builder collects options, launch runs
 * compress on a shared executor, and the outcome is posted to the main thread through
 * CompressResult's callbacks. compress reads the whole source into memory, reads its size, picks a
 * sample size, decodes, turns the bitmap by its EXIF orientation and writes it to a new file in
 * the cache directory. The source lambda opens the stream only when compress runs, on the worker
 * thread.
 */
package com.lorbelix.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.lorbelix.lubankt.ext.CompressResult
import com.lorbelix.lubankt.parser.ExifInterfaceImgHeaderParser
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executors
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/** Luban-style image compressor (LubanKt, not served): downsamples and re-encodes an image off the main thread. */
class Luban(private val context: Context) {

    /**
     * A null stream from the resolver throws inside compress, so it reaches onError.
     */
    fun load(uri: Uri): Builder = Builder(context) { context.contentResolver.openInputStream(uri)!! }

    fun load(path: String): Builder = Builder(context) { FileInputStream(path) }

    class Builder internal constructor(private val context: Context, private val source: () -> InputStream) {
        /**
         * When true, jobs use a cached pool; otherwise all builders queue on one single-thread
         * executor.
         */
        private var concurrent = false
        private var useDownSample = true
        private var format = Bitmap.CompressFormat.JPEG
        private var ignoreKb = 100L
        private var quality = 80
        private val result = CompressResult()

        fun concurrent(concurrent: Boolean) = apply { this.concurrent = concurrent }

        fun useDownSample(useDownSample: Boolean) = apply { this.useDownSample = useDownSample }

        fun format(format: Bitmap.CompressFormat) = apply { this.format = format }

        /** Sources under this many KB are written out unscaled. */
        fun ignoreBy(kb: Long) = apply { this.ignoreKb = kb }

        fun quality(quality: Int) = apply { this.quality = quality }

        /**
         * The block runs at once against this builder's CompressResult, so callbacks must be set
         * before launch.
         */
        fun compressObserver(block: CompressResult.() -> Unit) = apply { result.block() }

        /** Compresses on a worker thread; the result is reported on the main thread. */
        fun launch() {
            (if (concurrent) parallel else serial).execute {
                // runCatching keeps any exception, decode failures included, from escaping the
                // worker.
                val outcome = runCatching { compress() }
                main.post { outcome.onSuccess(result.onSuccess).onFailure(result.onError) }
            }
        }

        private fun compress(): File {
            val bytes = source().use { it.readBytes() }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            // Judged by encoded bytes: with the default 100 KB, a 102400-byte source counts as
            // small, skips downsampling and is written at quality 100.
            val small = bytes.size <= ignoreKb * 1024
            val options = BitmapFactory.Options().apply {
                inSampleSize = if (useDownSample && !small) sampleSize(bounds.outWidth, bounds.outHeight) else 1
            }
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                ?: throw IllegalArgumentException("not an image")
            // Read from a fresh stream over the same bytes; only a positive angle turns the
            // bitmap.
            val degrees = ExifInterfaceImgHeaderParser().getOrientation(bytes.inputStream())
            if (degrees > 0) {
                val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            // nanoTime separates outputs; JPEG gives the extension jpeg.
            val out = File(context.cacheDir, "luban_" + System.nanoTime() + "." + format.name.lowercase())
            FileOutputStream(out).use { bitmap.compress(format, if (small) 100 else quality, it) }
            return out
        }
    }

    private companion object {
        /**
         * Shared by all builders for the life of the process.
         */
        val serial = Executors.newSingleThreadExecutor()
        val parallel = Executors.newCachedThreadPool()
        val main = Handler(Looper.getMainLooper())

        /** Luban's rule: keep the short side near 1280 px for common aspect ratios, scale long strips by their ratio. */
        fun sampleSize(width: Int, height: Int): Int {
            // Odd sizes are rounded up to even first.
            val w = if (width % 2 == 1) width + 1 else width
            val h = if (height % 2 == 1) height + 1 else height
            val longSide = max(w, h)
            val scale = min(w, h).toFloat() / longSide
            // Narrower than 1:2 the sample grows with the ratio: 1000x4000 gives ceil(4000 / 5120)
            // = 1.
            return when {
                // Covers a header that yielded no size, where the bounds decode leaves -1.
                longSide <= 0 -> 1
                // Wider than 9:16: 4000x3000 has long side 4000, so sample 2.
                scale > 0.5625f -> when {
                    longSide < 1664 -> 1
                    longSide < 4990 -> 2
                    longSide < 10240 -> 4
                    else -> max(1, longSide / 1280)
                }
                // Between 1:2 and 9:16: 3000x1600 gives 3000 / 1280 = 2.
                scale > 0.5f -> max(1, longSide / 1280)
                else -> ceil(longSide / (1280.0 / scale)).toInt()
            }
        }
    }
}
