/*
 * Stateless helpers gathered in one object: a resource closer, arithmetic one-liners, string
 * builders, two ASN.1 helpers, and small adapters for a router, a login listener and logging. No
 * method reads or writes state held by the object, so they can be called in any order. The
 * builder-taking methods do change the caller's StringBuilder, and several string helpers return
 * the builder rather than a String so the caller can keep appending.
 */
package app.util

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log

import androidx.collection.ArrayMap

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import java.nio.file.Path
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERSequence
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommonUtils {
    /**
     * A null argument matches no branch and reaches the else, so it throws
     * IllegalArgumentException rather than returning quietly.
     */
    @Throws(Exception::class)
    @JvmStatic fun closeResource(closeable: AutoCloseable?) {
        when (closeable) {
            // every non-null argument is AutoCloseable, so the branches below are never reached
            is AutoCloseable -> {
                // Any exception from close reaches the caller unchanged, which is why the method
                // declares Exception.
                closeable.close()
            }
            is ExecutorService -> {
                if (closeable !== ForkJoinPool.commonPool()) {
                    var terminated = (closeable as ExecutorService).isTerminated()
                    if (!terminated) {
                        closeable.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    closeable.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> {
                (closeable as TypedArray).recycle()
            }
            is MediaMetadataRetriever -> {
                (closeable as MediaMetadataRetriever).release()
            }
            is MediaDrm -> {
                (closeable as MediaDrm).release()
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }
    // checks both arguments and never returns normally
    @JvmStatic fun checkNotNullParams(scope: Scope?, scopeName: String?, holder: ParametersHolder?, holderName: String?) { Intrinsics.checkNotNullParameter(scope, scopeName); Intrinsics.checkNotNullParameter(holder, holderName); Intrinsics.throwJavaNpe(); throw NullPointerException() }
    /**
     * Example: (5 - 2) * 3 + 1 gives 10; the difference is taken before scaling, and the offset is
     * added after, so it is never scaled.
     */
    @JvmStatic fun scaleAndOffset(value1: Float, value2: Float, factor: Float, offset: Float): Float { return (value1 - value2) * factor + offset }
    /**
     * Integer division truncates toward zero after the sum: (7 + 5 - 2) / 3 gives 3, and a num4 of
     * zero throws ArithmeticException.
     */
    @JvmStatic fun divideAdjusted(num1: Int, num2: Int, num3: Int, num4: Int): Int { return (num1 + num2 - num3) / num4 }
    /**
     * Throws NullPointerException for every input, null or not; the path is never read.
     */
    @JvmStatic fun failOnPath(path: Path?) { throw NullPointerException() }
    /**
     * Counts from the end with 1 as the last element: size 4 and index 1 read list[3], while index
     * 0 or anything above the size throws IndexOutOfBoundsException.
     */
    @JvmStatic fun getFromEnd(index: Int, list: ArrayList<*>): Any? { return list[list.size - index] }
    /**
     * Packs the three values into one UiError and hands it to the listener at once, on the
     * caller's thread.
     */
    @JvmStatic fun notifyError(code: Int, description: String, details: String, listener: IUiListener) { listener.onError(UiError(code, description, details)) }
    @JvmStatic fun mapOf(key: String, value: String): HashMap<String, String> { return hashMapOf(key to value) }
    /**
     * Looks the provider up by its class through the router's singleton; the result is nullable,
     * so callers must handle absence.
     */
    @JvmStatic fun <T> findProvider(clazz: Class<T>): T? { return ARouter.getInstance().navigation(clazz) }
    /**
     * Appends to the caller's builder, so the prefix stays changed after the call; a null message
     * is appended as the text "null".
     */
    @JvmStatic fun logException(e: Exception, prefix: StringBuilder, tag: String) { prefix.append(e.message); Log.e(tag, prefix.toString()) }
    /**
     * Wraps the whole collection as one DER sequence and adds it to list; the returned vector is
     * new and empty, not either argument.
     */
    @JvmStatic fun addSequence(collection: ASN1EncodableVector, list: ASN1EncodableVector): ASN1EncodableVector { list.add(DERSequence(collection)); return ASN1EncodableVector() }
    /**
     * The element at index must be an octet string, or getInstance throws
     * IllegalArgumentException; an index out of range fails in getObjectAt.
     */
    @JvmStatic fun getOctetsAt(sequence: ASN1Sequence, index: Int): ByteArray { return ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets }

    /**
     * Writes value under key, then defValue under toKey; if the two keys are equal, the second put
     * wins and only defValue remains.
     */
    @JvmStatic fun putIntPair(value: Int, map: ArrayMap<String, Int>, key: String, defValue: Int, toKey: String) {
        map.put(key, value)
        map.put(toKey, defValue)
    }

    /**
     * Integer division comes before the offset: (10 - 4) / 4 + 1 gives 2, and a size of zero
     * throws ArithmeticException.
     */
    @JvmStatic fun normalizeIntWithOffset(a: Int, b: Int, size: Int, additiveOffset: Int): Int {
        return (a - b) / size + additiveOffset
    }
    /**
     * Same formula in floats: (10 - 4) / 4 + 1 gives 2.5, and a size of zero gives infinity or NaN
     * instead of throwing.
     */
    @JvmStatic fun normalizeWithOffset(a: Float, b: Float, size: Float, additiveOffset: Float): Float {
        return (a - b) / size + additiveOffset
    }

    /**
     * Wraps silently on overflow, as Int addition does.
     */
    @JvmStatic fun sumInts(a: Int, b: Int, c: Int, offset: Int): Int {
        return a + b + c + offset
    }

    /**
     * The text comes first and the uri's string form after it.
     */
    @JvmStatic fun appendUri(uri: Uri, text: String): String {
        return StringBuilder(text).append(uri).toString()
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending.
     */
    @JvmStatic fun concatStrings(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    @JvmStatic fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /**
     * The end is written before the start: "[", 9, "-", 2, "]" give "[9-2]".
     */
    @JvmStatic fun buildRangeString(end: Int, start: Int, prefix: String, middle: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(end).append(middle).append(start).append(suffix)
    }

    /**
     * Changes the given builder and returns its whole content, including anything it held before.
     */
    @JvmStatic fun appendThree(builder: StringBuilder, prefix: String, middle: String, suffix: String): String {
        builder.append(prefix)
        builder.append(middle)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic fun buildIntString(a: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(a).append(suffix)
    }

    /**
     * The builder keeps the appended value and suffix after the call, and the returned String
     * covers everything in it.
     */
    @JvmStatic fun appendLong(value: Long, suffix: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic fun finishToString(builder: StringBuilder, value: Long, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The char goes last, after the suffix: '!' with "a" and "b" gives "ab!".
     */
    @JvmStatic fun buildCharString(c: Char, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(suffix).append(c).toString()
    }

    /**
     * The angle is in radians: pi/2 with amplitude 2 and offset 1 gives 3.
     */
    @JvmStatic fun sinScaleOffset(angle: Double, amplitude: Double, offset: Double): Double {
        return Math.sin(angle) * amplitude + offset
    }

    /**
     * The text comes first, then the number's decimal digits.
     */
    @JvmStatic fun concatIntString(value: Int, text: String): String {
        return StringBuilder(text).append(value).toString()
    }

    /** The number after the given prefix: 5 and "0" give "05". */
    @JvmStatic fun getString(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * The flag is written as "true" or "false".
     */
    @JvmStatic fun concatBoolean(builder: StringBuilder, flag: Boolean, suffix: String): String {
        builder.append(flag)
        builder.append(suffix)
        return builder.toString()
    }
}
