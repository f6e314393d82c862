// Stand-in for LINE APNG: reads an animated PNG into full-canvas frames (blend and dispose ops applied).
package com.linecorp.apng.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.CRC32

class Apng(val frames: List<Bitmap>, val durations: IntArray, val numPlays: Int) {
    val width: Int get() = frames[0].width
    val height: Int get() = frames[0].height

    companion object {
        private val SIGNATURE = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)

        @JvmStatic
        fun isApng(stream: InputStream): Boolean {
            val input = DataInputStream(stream)
            val sig = ByteArray(8)
            input.readFully(sig)
            if (!sig.contentEquals(SIGNATURE)) return false
            while (true) {
                val length = input.readInt()
                val type = String(ByteArray(4).also { input.readFully(it) }, Charsets.US_ASCII)
                if (type == "acTL") return true
                if (type == "IDAT" || type == "IEND") return false
                input.skipBytes(length + 4)
            }
        }

        private class Frame(val w: Int, val h: Int, val x: Int, val y: Int, val delay: Int, val dispose: Int, val blend: Int) {
            val data = ByteArrayOutputStream()
        }

        @JvmStatic
        fun decode(stream: InputStream): Apng {
            val bytes = stream.readBytes()
            val input = DataInputStream(bytes.inputStream())
            val sig = ByteArray(8)
            input.readFully(sig)
            if (!sig.contentEquals(SIGNATURE)) throw IOException("Not a PNG")
            var ihdr = ByteArray(0)
            val shared = ByteArrayOutputStream()
            val frames = ArrayList<Frame>()
            var numPlays = 0
            var animated = false
            var current: Frame? = null
            loop@ while (true) {
                val length = input.readInt()
                val type = String(ByteArray(4).also { input.readFully(it) }, Charsets.US_ASCII)
                val data = ByteArray(length).also { input.readFully(it) }
                input.skipBytes(4)
                when (type) {
                    "IHDR" -> ihdr = data
                    "acTL" -> { animated = true; numPlays = readInt(data, 4) }
                    "fcTL" -> {
                        val num = readShort(data, 20)
                        val den = readShort(data, 22).let { if (it == 0) 100 else it }
                        current = Frame(readInt(data, 4), readInt(data, 8), readInt(data, 12), readInt(data, 16),
                            num * 1000 / den, data[24].toInt(), data[25].toInt()).also { frames.add(it) }
                    }
                    "IDAT" -> if (current != null) writeChunk(current.data, "IDAT", data, 0)
                    "fdAT" -> current?.let { writeChunk(it.data, "IDAT", data, 4) }
                    "IEND" -> break@loop
                    else -> if (frames.isEmpty()) writeChunk(shared, type, data, 0)
                }
            }
            val full = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Cannot decode PNG")
            if (!animated || frames.isEmpty()) return Apng(listOf(full), intArrayOf(0), 1)
            val canvasBitmap = Bitmap.createBitmap(full.width, full.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            val src = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) }
            val out = ArrayList<Bitmap>()
            val durations = IntArray(frames.size)
            frames.forEachIndexed { i, f ->
                val png = ByteArrayOutputStream()
                png.write(SIGNATURE)
                val header = ihdr.copyOf().also { writeInt(it, 0, f.w); writeInt(it, 4, f.h) }
                writeChunk(png, "IHDR", header, 0)
                png.write(shared.toByteArray())
                png.write(f.data.toByteArray())
                writeChunk(png, "IEND", ByteArray(0), 0)
                val frameBytes = png.toByteArray()
                val bitmap = BitmapFactory.decodeByteArray(frameBytes, 0, frameBytes.size) ?: throw IOException("Cannot decode frame $i")
                val previous = if (f.dispose == 2) canvasBitmap.copy(Bitmap.Config.ARGB_8888, false) else null
                canvas.drawBitmap(bitmap, f.x.toFloat(), f.y.toFloat(), if (f.blend == 0) src else null)
                out.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false))
                durations[i] = f.delay
                when (f.dispose) {
                    1 -> canvas.drawRect(f.x.toFloat(), f.y.toFloat(), (f.x + f.w).toFloat(), (f.y + f.h).toFloat(), clear)
                    2 -> canvas.drawBitmap(previous!!, 0f, 0f, src)
                }
            }
            return Apng(out, durations, numPlays)
        }

        private fun readInt(b: ByteArray, o: Int) =
            (b[o].toInt() and 0xff shl 24) or (b[o + 1].toInt() and 0xff shl 16) or (b[o + 2].toInt() and 0xff shl 8) or (b[o + 3].toInt() and 0xff)

        private fun readShort(b: ByteArray, o: Int) = (b[o].toInt() and 0xff shl 8) or (b[o + 1].toInt() and 0xff)

        private fun writeInt(b: ByteArray, o: Int, v: Int) {
            b[o] = (v ushr 24).toByte(); b[o + 1] = (v ushr 16).toByte(); b[o + 2] = (v ushr 8).toByte(); b[o + 3] = v.toByte()
        }

        private fun writeChunk(out: ByteArrayOutputStream, type: String, data: ByteArray, offset: Int) {
            val length = data.size - offset
            out.write(ByteArray(4).also { writeInt(it, 0, length) })
            val typeBytes = type.toByteArray(Charsets.US_ASCII)
            out.write(typeBytes)
            out.write(data, offset, length)
            val crc = CRC32().apply { update(typeBytes); update(data, offset, length) }
            out.write(ByteArray(4).also { writeInt(it, 0, crc.value.toInt()) })
        }
    }
}
