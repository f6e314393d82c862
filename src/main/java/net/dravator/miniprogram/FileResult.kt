/*
 * Load result that carries the downloaded file when a download succeeds.
 */
package net.dravator.miniprogram

import java.io.File

data class FileResult(val file: File) : LoadResult() {
    override fun toString(): String = "Success(file=$file)"
}
