package net.dravator.miniprogram

/**
 * Outcome of a package download: progress, the downloaded file, or cancellation.
 */
abstract class LoadResult

data class ProgressResult(val progress: Double) : LoadResult() {
    override fun toString(): String = "Progress(progress=$progress)"
}

object CancelResult : LoadResult() {
    override fun toString(): String = "Cancel"
}
